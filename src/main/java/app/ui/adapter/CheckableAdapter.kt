/*
 * Lists ToggleItem rows, each showing a name and a checkbox image chosen from the item's selected
 * flag. A row tap reports its position and then flips that flag in place. clearSelected unticks
 * every item, and getAllData exposes the list so callers can read which items are ticked.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.UserItemBinding

class CheckableAdapter : RecyclerView.Adapter<CheckableAdapter.CheckableHolder>() {

    private val list: MutableList<ToggleItem> = mutableListOf()

    class CheckableHolder(var binding: UserItemBinding) : RecyclerView.ViewHolder(binding.root)

    var itemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<ToggleItem>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Later rows shift down one index. For example, removing position 2 of 5 moves the old rows 3
     * and 4 to 2 and 3.
     */
    fun remove(position: Int) {
        this.list.removeAt(position)
        this.notifyItemRemoved(position)
    }

    fun add(item: ToggleItem) {
        this.list.add(item)
        this.notifyItemInserted(this.list.size - 1)
    }

    /**
     * Flips the flag on the stored item and rebinds only that row.
     */
    fun changeSelected(position: Int) {
        list[position].selected = !list[position].selected
        notifyItemChanged(position)
    }

    fun clearSelected() {
        // Every item changes, so the whole list is rebound instead of single rows.
        getAllData().forEach { it.selected = false }
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CheckableHolder, position: Int) {
        val item = list[position]
        holder.binding.tvName.text = item.text
        if (item.selected) {
            holder.binding.iv.setImageResource(R.drawable.ic_checkbox_selected)
        } else {
            holder.binding.iv.setImageResource(R.drawable.ic_checkbox)
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): CheckableHolder {
        val binding = UserItemBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        val holder = CheckableHolder(binding)
        binding.root.setOnClickListener {
            // A row being removed or rebound has no position (-1) and takes no tap.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // itemClick runs before the toggle, so the callback still sees the item's old selected
            // value.
            itemClick.invoke(holder.adapterPosition)
            changeSelected(holder.adapterPosition)
        }
        return holder
    }

    fun getAllData(): List<ToggleItem> = list
}
