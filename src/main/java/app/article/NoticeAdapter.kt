/*
 * Fills each notice row with the title of the nested Notice, the send time, and a status label
 * whose text and colour depend on IsSign.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import api.ServerApi
import app.databinding.ItemNoticeBinding
import app.ui.base.BaseListAdapter

class NoticeAdapter : BaseListAdapter<ItemNoticeBinding, ServerApi.NoticeUser>() {
    override fun getBinding(parent: ViewGroup): ItemNoticeBinding {
        return ItemNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bind(
        holder: BindingViewHolder<ItemNoticeBinding>,
        item: ServerApi.NoticeUser,
        position: Int
    ) {
        holder.binding.tvTitle.text = item.Notice.Title
        holder.binding.tvTime.text = item.SendTimeStr
        // Both branches set the text and the colour, so a recycled holder never keeps the other
        // state.
        if (item.IsSign) {
            holder.binding.tvStatus.text = "已签收"
            holder.binding.tvStatus.setTextColor(-0xff940e)
        } else {
            holder.binding.tvStatus.text = "未签收"
            holder.binding.tvStatus.setTextColor(-0xa9394)
        }
    }
}
