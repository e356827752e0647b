/*
 * Shows article comments, each with its text, author name, time and a circular avatar from the
 * record's LogoId. refresh swaps the whole list and add appends one comment at the end. Taps and
 * long presses are passed to the assignable lambdas as adapter positions.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.ArticleCommentRecord
import app.databinding.CommentItemBinding
import app.download.showCircleLogo

class CommentAdapter : RecyclerView.Adapter<CommentAdapter.CommentHolder>() {

    private val list: MutableList<ArticleCommentRecord> = mutableListOf()

    class CommentHolder(var binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    var itemClick: (Int) -> Unit = {}

    var itemLongClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = list.size

    fun refresh(list: List<ArticleCommentRecord>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * With 3 comments shown, the new one lands at index 3, which is list.size - 1 after the add.
     */
    fun add(item: ArticleCommentRecord) {
        this.list.add(item)
        this.notifyItemInserted(this.list.size - 1)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val item = list[position]
        holder.binding.tvContent.text = item.Comment
        holder.binding.tvName.text = item.CompanyUserName
        holder.binding.tvTime.text = item.CreateTimeStr
        holder.itemView.context.showCircleLogo(item.LogoId, holder.binding.ivAvatar)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): CommentHolder {
        val binding = CommentItemBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
        val holder = CommentHolder(binding)
        binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
        // Returning false leaves the long press unconsumed, so the tap callback can also run on
        // release.
        binding.root.setOnLongClickListener {
            itemLongClick.invoke(holder.adapterPosition)
            false
        }
        return holder
    }

    /**
     * Returns the live backing list, so a position from itemClick indexes the same record that row
     * shows.
     */
    fun getAllData(): List<ArticleCommentRecord> = list
}
