/*
 * Binds clue records into rows with time, sender and content chosen by Type: reply records show
 * enterprise name and reply text, feedback records an HTML-coloured administrator name and
 * feedback text. Attachment rows are rebuilt on each bind through addFileView.
 */
package app.intelligence

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import api.ServerApi

import app.databinding.ItemIntelligenceReplyBinding

import app.ui.base.BaseListAdapter

class ReplyAdapter :
    BaseListAdapter<ItemIntelligenceReplyBinding, ServerApi.ClueRecord>() {

    override fun getBinding(group: ViewGroup): ItemIntelligenceReplyBinding {
        return ItemIntelligenceReplyBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )
    }

    override fun bind(
        holder: BindingViewHolder<ItemIntelligenceReplyBinding>,
        item: ServerApi.ClueRecord,
        position: Int
    ) {
        holder.binding.tvTime.text = item.TimeStr
        if (item.Type == "reply") {
            holder.binding.tvContent.text = item.ReplyContent
            holder.binding.tvName.text = item.EnterpriseName
        } else if (item.Type == "feedback") {
            holder.binding.tvContent.text = item.FeedbackContent
            holder.binding.tvName.text = Html.fromHtml("管理员：<font color = '#333333'>${item.SuperUserName}</font>")
        }
        val list = item.AttachmentList
        if (list.isNullOrEmpty()) {
            // Clearing in both branches matters because rows are recycled; otherwise a row would
            // keep or pile up file views from earlier records.
            holder.binding.llFile.removeAllViews()
        } else {
            holder.binding.llFile.removeAllViews()
            // addFileView needs an AppCompatActivity for its inflater and lifecycleScope, so the
            // list must sit in a context that is one.
            val activity = holder.itemView.context as AppCompatActivity
            list.forEach {
                addFileView(activity, it, holder.binding.llFile)
            }
        }
    }
}
