/*
 * Backs a RecyclerView of article comments. Each row shows only the comment text and reports taps
 * as an adapter position through itemClick. add appends one row with an item-level insert notice,
 * and refresh replaces everything with a full rebind. getAllData returns the live list, so a
 * caller can map a tapped position back to its comment.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi
import app.databinding.CommentSelectItemBinding

class CommentSelectAdapter :RecyclerView.Adapter<CommentSelectAdapter.CommentViewHolder>(){

    class CommentViewHolder(var binding :CommentSelectItemBinding) :RecyclerView.ViewHolder(binding.root)

    private val list = mutableListOf<ServerApi.ArticleComment>()

    var itemClick:(pos:Int)->Unit={}

    @SuppressLint("NotifyDataSetChanged")
    fun add(comment: ServerApi.ArticleComment){
        list.add(comment)
        notifyItemInserted(list.size-1)
    }

    fun getAllData() = list

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(data:List<ServerApi.ArticleComment>){
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = list[position]
        holder.binding.tvContent.text = comment.Comment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CommentSelectItemBinding.inflate(inflater, parent, false)
        val viewHolder = CommentViewHolder(binding)
        // The listener is set once per holder and reads adapterPosition at tap time, so it stays
        // correct after rows are inserted before it.
        viewHolder.binding.root.setOnClickListener {
            itemClick.invoke(viewHolder.adapterPosition)
        }
        return viewHolder
    }

}
