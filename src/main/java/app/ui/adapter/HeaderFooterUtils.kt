/*
 * Wraps a list adapter with an optional header and footer in a ConcatAdapter, keeping the order
 * header, list, footer.
 */
package app.ui.adapter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

fun addHeaderOrFooter(
    originAdapter: RecyclerView.Adapter<*>,
    headerAdapter: HeaderAdapter?,
    footerAdapter: HeaderAdapter?
): RecyclerView.Adapter<*> {
    return when {
        headerAdapter != null && footerAdapter == null ->{
            ConcatAdapter(headerAdapter, originAdapter)
        }
        headerAdapter == null && footerAdapter != null ->{
            ConcatAdapter(originAdapter,footerAdapter)
        }
        headerAdapter != null && footerAdapter != null ->{
            ConcatAdapter(headerAdapter, originAdapter,footerAdapter)
        }
        else -> originAdapter
    }
}
