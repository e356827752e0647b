package app.intelligence

import android.view.LayoutInflater
import android.view.ViewGroup

import api.ServerApi

import app.databinding.MessageItemBarrierBinding

import app.download.setVisibilityStatus

import app.ui.base.BaseListAdapter

/**
 * Shows one clue per row, with its title, its status-change time and its status text.
 */
class ClueListAdapter : BaseListAdapter<MessageItemBarrierBinding, ServerApi.CompanyClueItem>() {

    override fun getBinding(group: ViewGroup): MessageItemBarrierBinding {
        return MessageItemBarrierBinding.inflate(LayoutInflater.from(group.context), group, false)
    }

    override fun bind(
        holder: BindingViewHolder<MessageItemBarrierBinding>,
        item: ServerApi.CompanyClueItem,
        position: Int
    ) {
        holder.binding.tvTitle.text = item.Title
        holder.binding.tvTime.text = item.StatusChangeTimeStr
        holder.binding.tvStatus.text = item.Status
        // The unread marker is set on every bind, so a recycled row never keeps it from an
        // earlier item.
        holder.binding.vmUnread.setVisibilityStatus(item.Status == "已反馈")
    }
}
