package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * The one-row footer under a paged list. When the footer comes into sight below a non-empty list,
 * and no page is loading and the end has not been reached, it shows the loading text and asks
 * for the next page through loadMore; the caller ends that state with removeLoading, and marks the
 * end with showNoMoreData.
 */
class LoadMoreAdapter(private val loadMore: () -> Unit) :
    RecyclerView.Adapter<LoadMoreAdapter.FooterHolder>() {

    class FooterHolder(val tv: TextView) : RecyclerView.ViewHolder(tv)

    /** The list this footer follows; set by LoadMoreHelper. */
    var contentAdapter: RecyclerView.Adapter<*>? = null

    private var isLoading = false

    private var noMoreData = false

    fun removeLoading() {
        isLoading = false
        // The rebind this causes asks for the next page again if the footer is still in sight and
        // the end is not marked.
        notifyItemChanged(0)
    }

    fun showNoMoreData() {
        noMoreData = true
        notifyItemChanged(0)
    }

    fun removeNoMoreData() {
        noMoreData = false
        notifyItemChanged(0)
    }

    /**
     * Always exactly one row, even when blank, so the footer binds each time it scrolls into
     * sight.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterHolder {
        val tv = LayoutInflater.from(parent.context)
            .inflate(R.layout.footer_article_list, parent, false) as TextView
        return FooterHolder(tv)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FooterHolder, position: Int) {
        // An empty list neither pages nor shows text.
        val hasContent = (contentAdapter?.itemCount ?: 0) > 0
        if (hasContent && !isLoading && !noMoreData) {
            // Set before the post so a rebind before loadMore runs cannot ask for the page twice.
            isLoading = true
            // Posted: the footer is bound inside a layout pass, which must not change the adapters.
            holder.tv.post { loadMore() }
        }
        holder.tv.text = when {
            !hasContent -> ""
            noMoreData -> "- 没有更多了 -"
            isLoading -> "加载中..."
            else -> ""
        }
    }
}
