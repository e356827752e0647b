/*
 * Shows a list of selection items, each with its text and a check icon that follows its IsSelected
 * flag. A tap first reports the position through itemClick, then flips that item's flag and
 * rebinds the row. The flags live on the item objects themselves, so allData shows the current
 * choices.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi
import app.R
import app.databinding.UserItemBinding

class SelectableAdapter : RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder>() {
    val allData: List<ServerApi.SelectionData> get() = list
    var itemClick: (Int) -> Unit = {}
    private var list: MutableList<ServerApi.SelectionData> = mutableListOf()

    fun add(t: ServerApi.SelectionData) {
        list.add(t)
        notifyItemInserted(list.size - 1)
    }

    fun changeSelected(position: Int) {
        // Flips the flag on the item object itself, so any other holder of the same object sees
        // the new value too.
        list[position].IsSelected = !list[position].IsSelected
        notifyItemChanged(position)
    }

    fun clearSelected() {
        // Clears every flag, then rebinds all rows so each icon shows unchecked.
        allData.forEach {
            it.IsSelected = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    /**
     * Copies the item references into the adapter's own list, so later changes to the passed list
     * do not reach it, but flag changes on the items do.
     */
    fun refresh(list: List<ServerApi.SelectionData>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val t = list[position]
        holder.binding.tvName.text = t.Content
        if (t.IsSelected) {
            holder.binding.iv.setImageResource(R.drawable.ic_check_vertical_selected)
        } else {
            holder.binding.iv.setImageResource(R.drawable.ic_check_vertical)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val mBinding =
            UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = SelectableViewHolder(mBinding)
        mBinding.root.setOnClickListener {
            // The callback runs before the toggle, so it sees the selection state from before the
            // tap.
            // A row being removed or rebound has no position (-1) and takes no tap.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemClick.invoke(holder.adapterPosition)
            changeSelected(holder.adapterPosition)
        }
        return holder
    }

    class SelectableViewHolder(var binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)
}
