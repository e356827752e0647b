/*
 * Generic RecyclerView adapter base that keeps its own item list, builds rows from a
 * subclass-supplied binding and fills them through the abstract bind. Row taps report the adapter
 * position to itemClick. While the adapter is attached, a scroll listener calls loadMore when a
 * scroll state change finds the last item visible, unless isLoading or noMoreData is set. The
 * listener sets isLoading itself, so callers must call removeLoading after each page for paging to
 * resume, or showNoMore to stop it.
 */
package app.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<T : ViewBinding, D> : RecyclerView.Adapter<BaseListAdapter.BindingViewHolder<T>>() {

    private val list = arrayListOf<D>()

    var itemClick: (Int) -> Unit = {}

    var loadMore = {}

    private var isLoading = false

    private var noMoreData = false

    /**
     * Returns the backing list itself, so edits made through it send no change notifications.
     */
    fun getAllData(): ArrayList<D> {
        return list
    }

    fun add(data: D) {
        list.add(data)
        notifyItemInserted(list.size - 1)
    }

    fun add(index: Int, data: D) {
        list.add(index, data)
        notifyItemInserted(index)
    }

    /**
     * Appends the items but redraws every row instead of notifying only the inserted range.
     */
    fun addAll(dataList: List<D>) {
        list.addAll(dataList)
        notifyDataSetChanged()
    }

    fun remove(index: Int) {
        list.removeAt(index)
        notifyItemRemoved(index)
    }

    fun refresh(dataList: List<D>) {
        list.clear()
        list.addAll(dataList)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        bind(holder, list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val vh = BindingViewHolder<T>(getBinding(parent))

        vh.binding.root.setOnClickListener {
            // adapterPosition is RecyclerView.NO_POSITION (-1) while an item is being removed or
            // the layout is pending; such a tap is dropped.
            if (vh.adapterPosition != RecyclerView.NO_POSITION) itemClick(vh.adapterPosition)
        }

        return vh
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Added on attach and removed on detach, so each RecyclerView holds it once.
        recyclerView.addOnScrollListener(mOnScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(mOnScrollListener)
    }

    abstract fun getBinding(parent: ViewGroup): T

    abstract fun bind(holder: BindingViewHolder<T>, item: D, index: Int)

    /**
     * These four methods only toggle the flags that gate loadMore; they add no loading or footer
     * row.
     */
    fun showLoading() {
        isLoading = true
    }

    fun removeLoading() {
        isLoading = false
    }

    fun showNoMore() {
        noMoreData = true
    }

    fun removeNoMore() {
        noMoreData = false
    }

    private val mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (noMoreData || isLoading) {
                return
            }

            // This cast throws ClassCastException if the RecyclerView uses a layout manager that
            // is not a LinearLayoutManager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            //如果最后的item显示的索引是数量的items个数-1，则说明已经滑动到底部
            if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                // The flag is set before loadMore runs, so later scroll events are ignored until
                // removeLoading. With 20 items, a last visible index of 19 is at least 19 and
                // triggers one load. An empty list gives -1 against -1, which also triggers.
                isLoading = true
                loadMore()
            }
        }
    }

    /**
     * Keeps the row's binding so that bind can reach its views.
     */
    class BindingViewHolder<out T : ViewBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root)
}
