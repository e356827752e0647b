/*
 * Shows ArticleType names as a set of choices in which one position, selectedItem, is highlighted
 * through the text view's selected state. Setting selectedItem rebinds every row, so both the old
 * and the new choice redraw. Taps only report a position; the caller sets selectedItem itself.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.ArticleType
import app.databinding.SelectItemBinding

class SelectItemAdapter : RecyclerView.Adapter<SelectItemAdapter.SelectItemHolder>() {

    private val list: MutableList<ArticleType> = mutableListOf()

    /**
     * Defaults to 0, so the first type is highlighted until a caller changes it. The value is a
     * position, not an ArticleType.
     */
    var selectedItem = 0

        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class SelectItemHolder(var binding: SelectItemBinding) : RecyclerView.ViewHolder(binding.root)

    var itemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<ArticleType>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * selectedItem keeps its number, so the highlight follows the position rather than the removed
     * item.
     */
    fun remove(position: Int) {
        this.list.removeAt(position)
        this.notifyItemRemoved(position)
    }

    fun add(item: ArticleType) {
        this.list.add(item)
        this.notifyItemInserted(this.list.size - 1)
    }

    override fun onBindViewHolder(holder: SelectItemHolder, position: Int) {
        val item = list[position]
        holder.binding.tv.text = item.Name
        // Every bind sets the flag, so a recycled row never keeps a stale highlight from its
        // previous position.
        holder.binding.tv.isSelected = selectedItem == position
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SelectItemHolder {
        val binding = SelectItemBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        val holder = SelectItemHolder(binding)
        binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
        return holder
    }

    fun getAllData(): List<ArticleType> = list
}
