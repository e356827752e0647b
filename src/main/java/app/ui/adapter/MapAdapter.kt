/*
 * Shows a list of string maps, one row per map, with each row's text taken from its "icon" entry,
 * and reports row taps by position through itemClick.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmojiBinding
import java.util.HashMap

class MapAdapter : RecyclerView.Adapter<MapAdapter.MapViewHolder>() {
    var itemClick: (Int) -> Unit = {}
    /**
     * Returns the backing list itself as read-only, so it reflects later adds and removals rather
     * than being a snapshot.
     */
    val allData: List<HashMap<String, String>> get() = list
    private var list: MutableList<HashMap<String, String>> = mutableListOf()

    fun add(t: HashMap<String, String>) {
        list.add(t)
        notifyItemInserted(list.size - 1)
    }

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<HashMap<String, String>>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onBindViewHolder(holder: MapViewHolder, position: Int) {
        val t = list[position]
        // A map without an "icon" key gives null text for that row.
        holder.binding.tvEmoji.text = t["icon"]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapViewHolder {
        val mBinding =
            EmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = MapViewHolder(mBinding)
        mBinding.root.setOnClickListener {
            // The position is read at tap time, so it follows later inserts and removals; it can
            // be -1 while the row is being removed.
            itemClick.invoke(holder.adapterPosition)
        }
        return holder
    }

    class MapViewHolder(var binding: EmojiBinding) : RecyclerView.ViewHolder(binding.root)


}
