/*
 * Lists notices as rows showing a bracketed type plus title, the body text, the time and the
 * publisher. The list can be replaced whole, grown or shrunk by one, extended by a batch or
 * cleared. Each change is followed by the notify call that fits it. Taps report the row's adapter
 * position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.ArticleDetail
import app.databinding.NoticeItemBinding

class NoticeAdapter : RecyclerView.Adapter<NoticeAdapter.NoticeHolder>() {

    private val list: MutableList<ArticleDetail> = mutableListOf()

    class NoticeHolder(var binding: NoticeItemBinding) : RecyclerView.ViewHolder(binding.root)

    var itemClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<ArticleDetail>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Rows after position move up by one index.
     */
    fun remove(position: Int) {
        this.list.removeAt(position)
        this.notifyItemRemoved(position)
    }

    fun add(item: ArticleDetail) {
        this.list.add(item)
        this.notifyItemInserted(this.list.size - 1)
    }

    /**
     * Appends a further batch after the current rows, then rebinds everything rather than
     * announcing only the new range.
     */
    fun addAll(list: List<ArticleDetail>) {
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Empties the list, so getItemCount becomes 0 and every row is dropped.
     */
    fun clear() {
        this.list.clear()
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NoticeHolder, position: Int) {
        val item = list[position]
        // For example, TypeName "News" and Title "Update" show as 【News】Update.
        holder.binding.tvTitle.text = "【" + item.TypeName + "】" + item.Title
        holder.binding.tvContent.text = item.BodyContentText
        holder.binding.tvTime.text = item.CreateTimeStr
        holder.binding.tvPerson.text = item.PublishUserName
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): NoticeHolder {
        val binding = NoticeItemBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        val holder = NoticeHolder(binding)
        binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
        return holder
    }

    fun getAllData(): List<ArticleDetail> = list
}
