package app.ui.adapter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

object LoadMoreHelper {

    /**
     * The list followed by its load-more footer, for the RecyclerView.
     */
    fun getLoadMoreAdapter(
        adapter: RecyclerView.Adapter<*>,
        loadMoreAdapter: LoadMoreAdapter
    ): ConcatAdapter {
        // Set before concatenating so the footer's first bind already sees the list's count.
        loadMoreAdapter.contentAdapter = adapter
        return ConcatAdapter(adapter, loadMoreAdapter)
    }
}
