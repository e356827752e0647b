/*
 * Shows the chat contacts held in ServerApi's message reload cache, or a login prompt when no
 * session id exists. onViewCreated sets up the RecyclerView and listeners once. onResume rechecks
 * login, reloads the cache into the adapter and clears leftover search text. Pull-to-refresh,
 * search and the external refreshData call all write into the same adapter. Its search flag lets
 * refreshData skip updates that would replace filtered results. Tapping a row opens ChatActivity
 * for that contact.
 */
package app.article

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServerApi
import app.R
import app.databinding.MessageListBinding
import app.download.getColorByID
import app.download.setVisibilityStatus
import app.ui.adapter.ContactListAdapter
import app.ui.base.LayoutFragment
import com.priberel.cpo.ui.ChatActivity
import com.priberel.cpo.ui.MainActivity
import com.priberel.cpo.util.FragmentViewBindingProperty

class MessageFragment : LayoutFragment(R.layout.message_list) {
    /**
     * The binding lambda calls requireView(), so it can only be read while the fragment has a
     * view.
     */
    private val binding by FragmentViewBindingProperty<MessageListBinding> {
        MessageListBinding.bind(it.requireView())
    }
    private val adapter = ContactListAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): MessageFragment {
            return MessageFragment()
        }
    }

    private fun checkUserLoginStatus() {
        val sessionId = ServerApi.GetUserSessionIDStr()
        // A null or empty session id counts as logged out, so the list area is hidden and the
        // login prompt is shown instead.
        if (sessionId.isNullOrEmpty()){
            setVisibilityStatus(binding.swr,false)
            binding.tvLogin.text = Html.fromHtml("- 请<font color = '#006BF2'>登录</font>后查看 -")
            setVisibilityStatus(binding.llNeedLogin,true)
        }else {
            setVisibilityStatus(binding.llNeedLogin,false)
            setVisibilityStatus(binding.swr,true)
        }
    }

    private fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        val dv = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        dv.setDrawable(resources.getDrawable(R.drawable.divider_message))
        binding.rv.addItemDecoration(dv)
    }

    private fun initEvent() {
        binding.search.setSearchFunc {
            search(it)
        }
        binding.search.setSearchCancelFunc {
            adapter.setSearch(false)
        }
        binding.search.setHint("输入名称搜索")
        binding.swr.setColorSchemeColors(getColorByID(requireContext(), R.color.colorTheme))
        binding.swr.setOnRefreshListener {
            reloadCacheData()
        }
        adapter.setItemClick {
            // The click callback's argument is used as an index into the adapter's current data.
            val data = adapter.getAllData()[it]
            val intent = Intent(requireContext(), ChatActivity::class.java)
                .apply {
                    putExtra("Id", data.ReceiveUserId)
                    putExtra("Name", data.ReceiveUserName)
                    putExtra("ReceiveLogoId", data.ReceiveUserLogoId)
                }
            startActivity(intent)
        }
        binding.tvLogin.setOnClickListener {
            (requireContext() as MainActivity).jumpLogin()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    fun loginSuccess(){
    }

    private fun reloadCacheData(){
        val msgReloadDataResp = ServerApi.GetMsgReloadDataCache()
        (requireActivity() as MainActivity).showUnReadMessage(msgReloadDataResp?.UnreadMessageCount!!)
        adapter.refresh(msgReloadDataResp.ContactList.toList())
        // The spinner is stopped here because the reload is synchronous, and this also covers
        // calls from onResume where no swipe started it.
        binding.swr.isRefreshing = false
        showEmpty(msgReloadDataResp.ContactList)
    }

    private fun search(searchText: String) {
        // An empty query leaves search mode and restores the full cached list, so refreshData can
        // update the list again.
        if (searchText.isNullOrEmpty()) {
            adapter.setSearch(false)
            val list = ServerApi.GetMsgReloadDataCache().ContactList.toList()
            adapter.refresh(list)
            showEmpty(list.toTypedArray())
        } else {
            adapter.setSearch(true)
            val list =
                ServerApi.GetMsgReloadDataCache().ContactList.filter {
                    // A case-sensitive substring match: "li" matches "Ali" but not "Lin".
                    it.ReceiveUserName.contains(searchText)
                }
            adapter.refresh(list)
            showEmpty(list.toTypedArray())
        }
    }

    // The empty view is shown only to a logged-in user without contacts
    private fun showEmpty(list: Array<ServerApi.CompanyUserChatContact>?) {
       // For example, a logged-out user with no contacts gets false, so only the login prompt is
       // visible.
       setVisibilityStatus(binding.llMessageEmpty,(list.isNullOrEmpty()&& !ServerApi.GetUserSessionIDStr().isNullOrEmpty()))
    }

    override fun onResume() {
        super.onResume()
        checkUserLoginStatus()
        reloadCacheData()
        // Only clears the search text when some is present, and only after the full list has been
        // reloaded.
        if (!binding.search.getText().isNullOrEmpty()) binding.search.clearText()
    }

    fun refreshData(resp: ServerApi.MsgReloadDataResp) {
        // While searching, pushed data is dropped so the filtered results stay on screen.
        if (!adapter.isSearch()){
            adapter.refresh(resp.ContactList.toList())
            showEmpty(resp.ContactList)
        }
    }
}
