package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi.CompanyUserChatContact
import app.databinding.ContactItemBinding
import app.download.showCircleLogo
import app.download.showMsgUnReadCount

/**
 * The message tab's contact list: logo, name, last message and its time, unread count. The search
 * flag tells pushed updates not to replace a filtered list.
 */
class ContactListAdapter : RecyclerView.Adapter<ContactListAdapter.ContactHolder>() {

    class ContactHolder(var binding: ContactItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val list: MutableList<CompanyUserChatContact> = mutableListOf()

    private var itemClick: (Int) -> Unit = {}

    /**
     * Only stored here; the owner reads it through isSearch to decide whether a pushed list may
     * replace the current rows.
     */
    private var search = false

    fun setItemClick(click: (Int) -> Unit) {
        itemClick = click
    }

    fun setSearch(search: Boolean) {
        this.search = search
    }

    fun isSearch() = search

    /**
     * This is the backing list itself, not a copy, so a caller holding it sees every later
     * refresh.
     */
    fun getAllData(): List<CompanyUserChatContact> = list

    @SuppressLint("NotifyDataSetChanged")
    fun refresh(list: List<CompanyUserChatContact>) {
        // A copy first: the list passed in may be a filtered view of this one.
        val data = list.toList()
        this.list.clear()
        this.list.addAll(data)
        // The whole list is replaced with no diffing, so every row rebinds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
        val item = list[position]
        holder.binding.tvName.text = item.ReceiveUserName
        holder.binding.tvMsg.text = item.LastMessage
        holder.binding.tvTime.text = item.LastMessageTimeStr
        showMsgUnReadCount(holder.binding.tvUnread, item.ReceiveUnReadNum)
        showCircleLogo(holder.itemView.context, item.ReceiveUserLogoId, holder.binding.ivLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        val binding = ContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ContactHolder(binding)
        // Read when the click happens, not captured at bind, because the holder is reused for
        // other rows.
        binding.root.setOnClickListener { itemClick.invoke(holder.adapterPosition) }
        return holder
    }
}
