/*
 * Keeps a list of strings and a click callback, but shows exactly one empty-view row whatever the
 * list holds, since the row count is fixed at 1 and binding does nothing.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyViewBinding

class StringAdapter : RecyclerView.Adapter<StringAdapter.StringViewHolder>() {
    val allData: List<String> get() = list
    var itemClick: (Int) -> Unit = {}
    private var list: MutableList<String> = mutableListOf()

    fun add(str: String) {
        list.add(str)
        notifyItemInserted(list.size - 1)
    }

    fun refresh(list: List<String>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val mBinding =
            EmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = StringViewHolder(mBinding)
        mBinding.root.setOnClickListener {
            // Reports the single row's position, 0 while it is shown.
            itemClick.invoke(holder.adapterPosition)
        }
        return holder
    }

    /**
     * The count ignores the stored strings, so the one row stays whatever add, refresh or remove
     * do to the list.
     */
    override fun getItemCount(): Int = 1

    class StringViewHolder(var binding: EmptyViewBinding) : RecyclerView.ViewHolder(binding.root)

}
