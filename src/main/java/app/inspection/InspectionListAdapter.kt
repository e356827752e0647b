/*
 * Fills one message_item_barrier row from a self-inspection task, using the shared BaseListAdapter
 * for holders and data.
 */
package app.inspection

import android.view.LayoutInflater
import android.view.ViewGroup

import api.ServerApi

import app.databinding.MessageItemBarrierBinding

import app.download.setVisibilityStatus

import app.ui.base.BaseListAdapter

/**
 * One self-inspection task per row: its name, last update time and status.
 */
class InspectionListAdapter : BaseListAdapter<MessageItemBarrierBinding, ServerApi.CompanySecurityCheckTask>() {

    override fun getBinding(parent: ViewGroup): MessageItemBarrierBinding {
        // The row is not attached here, because the RecyclerView adds it itself.
        return MessageItemBarrierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        holder: BindingViewHolder<MessageItemBarrierBinding>,
        item: ServerApi.CompanySecurityCheckTask,
        index: Int
    ) {
        // Every row shows the same fixed title; only the time and status come from the task.
        holder.binding.tvTitle.text = "安全自查"
        holder.binding.tvTime.text = item.LastUpdateTimeStr
        holder.binding.tvStatus.text = item.Status
        // The unread mark stays hidden on every row.
        holder.binding.vmUnread.setVisibilityStatus(false)
    }
}
