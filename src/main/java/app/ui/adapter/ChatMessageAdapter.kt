/*
 * Shows a chat thread in a RecyclerView, with one row layout for received messages and another for
 * the user's own. The adapter owns one mutable list of MsgInfo that every method reads or changes.
 * refresh replaces the list, addLocalMsg appends one message, appendMsgList merges by SendID,
 * addLastPage prepends an older page, and showMsgError marks a sent row as failed. Taps are passed
 * to the assignable lambdas as adapter positions.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.MsgInfo
import app.databinding.ChatReceiveItemBinding
import app.databinding.ChatSendItemBinding
import app.download.setVisibilityStatus
import app.download.showCircleLogo
import com.priberel.cpo.App

/**
 * receiveLogoId is the single logo drawn on every received row, so all incoming messages share one
 * avatar.
 */
class ChatMessageAdapter(private val receiveLogoId: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing store read by getItemCount, getItemViewType and onBindViewHolder; each mutator below
     * changes it and then sends the matching notify call so the view stays in step.
     */
    private val list: MutableList<MsgInfo> = mutableListOf()

    class ChatReceiveHolder(var binding: ChatReceiveItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ChatSendHolder(var binding: ChatSendItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The click callbacks take the row's adapter position as read at tap time. The defaults do
     * nothing until a caller assigns them.
     */
    var itemClick: (Int) -> Unit = {}

    var itemLongClick: (Int) -> Unit = {}

    var logoClick: (Int) -> Unit = {}

    override fun getItemCount(): Int = list.size

    // 2 = message sent by the current user, 1 = received message
    override fun getItemViewType(position: Int): Int {
        return if (list[position].IsSender) {
            2
        } else {
            1
        }
    }

    fun refresh(list: List<MsgInfo>) {
        this.list.clear()
        this.list.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Appends a message the user just sent. The new row sits at size - 1, e.g. index 5 when 5 rows
     * were shown before.
     */
    fun addLocalMsg(msg: MsgInfo) {
        this.list.add(msg)
        this.notifyItemInserted(this.list.size - 1)
    }

    // Drops already shown messages with the same SendID before appending the new ones
    fun appendMsgList(list: List<MsgInfo>) {
        val iterator = this.list.iterator()
        val ids = mutableListOf<String>()
        // Only non-empty SendIDs go into ids, so an existing message with a null or empty SendID
        // is never dropped. Duplicates inside the incoming list itself are kept.
        list.forEach { if (!it.SendID.isNullOrEmpty()) ids.add(it.SendID!!) }
        // Removing through the iterator avoids a ConcurrentModificationException while walking the
        // list.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (ids.contains(next.SendID))
                iterator.remove()
        }
        this.list.addAll(list)
        // Removals and appends can touch any row, so the whole list is rebound.
        this.notifyDataSetChanged()
    }

    /**
     * Prepends an older page. With 10 rows shown and 20 added, the old rows move to indexes 20–29
     * and only the range 0–19 is announced as new.
     */
    fun addLastPage(list: List<MsgInfo>) {
        this.list.addAll(0, list)
        this.notifyItemRangeInserted(0, list.size)
    }

    /**
     * Finds the first message whose Id (not SendID) equals id, stores errMsg on it and rebinds
     * just that row. An unknown id does nothing.
     */
    fun showMsgError(id: String?, errMsg: String?) {
        val msg = list.firstOrNull { it.Id == id }
        if (msg != null) {
            val index = list.indexOf(msg)
            msg.ErrMsg = errMsg
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatReceiveHolder) {
            val msg = list[position]
            holder.binding.tvMsg.text = msg.Content
            holder.binding.tvTime.text = msg.SendTimeStr
            holder.itemView.context.showCircleLogo(receiveLogoId, holder.binding.ivUser)
        } else if (holder is ChatSendHolder) {
            val msg = list[position]
            holder.binding.tvMsg.text = msg.Content
            holder.binding.tvTime.text = msg.SendTimeStr
            // Both branches set the warning views because holders are recycled; without this, a
            // row that once showed an error would keep showing it.
            if (msg.ErrMsg.isNullOrEmpty()) {
                setVisibilityStatus(holder.binding.tvWarn, false)
                setVisibilityStatus(holder.binding.ivWarn, false)
            } else {
                holder.binding.tvWarn.text = msg.ErrMsg
                setVisibilityStatus(holder.binding.tvWarn, true)
                setVisibilityStatus(holder.binding.ivWarn, true)

            }
            // Sent rows use the current user's logo id, or null when any link in that chain is
            // null.
            holder.itemView.context.showCircleLogo(App.myUserInfo?.User?.LogoId, holder.binding.ivUser)
        }
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder {
        // viewType 1 comes from getItemViewType for received messages; any other value builds a
        // sent row.
        if (viewType == 1) {
            val binding = ChatReceiveItemBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
            val holder = ChatReceiveHolder(binding)
            binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
            // Returning false leaves the long press unconsumed, so the tap listener can still fire
            // when the finger lifts.
            binding.root.setOnLongClickListener {
                itemLongClick.invoke(holder.adapterPosition)
                false
            }
            // Only received rows get a clickable avatar; sent rows set no logo listener.
            binding.ivUser.setOnClickListener { logoClick.invoke(holder.adapterPosition) }
            return holder
        } else {
            val binding = ChatSendItemBinding.inflate(
                LayoutInflater.from(group.context),
                group,
                false
            )
            val holder = ChatSendHolder(binding)
            binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
            binding.root.setOnLongClickListener {
                itemLongClick.invoke(holder.adapterPosition)
                false
            }
            return holder
        }
    }

    /**
     * Returns the live backing list, not a copy, so it reflects later adapter changes.
     */
    fun getAllData(): List<MsgInfo> = list
}
