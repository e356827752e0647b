package app.article

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import api.ServerApi

import com.priberel.cpo.App
import app.R
import com.priberel.cpo.ui.MainActivity
import com.priberel.cpo.ui.SuperCompanyInfoDialog
import com.priberel.cpo.util.FragmentViewBindingProperty

import app.databinding.FragmentBusinessDirectoryBinding

import app.ui.adapter.CompanyListAdapter
import app.ui.adapter.LoadMoreAdapter
import app.ui.adapter.LoadMoreHelper

import app.ui.base.LayoutFragment

import app.download.setVisibilityStatus
import app.download.toast
import app.download.checkNetWork
import app.download.log
import app.download.getColorByID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 企业名录列表
 */
class BusinessDirectoryFragment : LayoutFragment(R.layout.fragment_business_directory) {
    /**
     * The binding is built from requireView(), so it can only be read while the fragment's view
     * exists.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentBusinessDirectoryBinding.bind(fragment.requireView())
    }
    /**
     * Lazy because requireActivity() needs the fragment to be attached; it is first touched in
     * initData, after the view is created.
     */
    private val adapter: CompanyListAdapter by lazy { CompanyListAdapter(requireActivity() as AppCompatActivity) }
    /**
     * The footer's load-more callback asks for the page after the last one that loaded.
     */
    private val loadMoreAdapter: LoadMoreAdapter = LoadMoreAdapter { loadMore() }
    /**
     * Index of the last page that loaded without an error; it starts at 1, matching the first
     * request made in initData.
     */
    private var page = 1

    companion object {
        @JvmStatic
        fun newInstance(): BusinessDirectoryFragment {
            return BusinessDirectoryFragment()
        }
    }

    /**
     * With no session id, the login prompt is shown and the refresh layout holding the list is
     * hidden; with one, it is the reverse. It runs from onResume, so a login finished elsewhere is
     * picked up on return.
     */
    private fun checkUserLoginStatus() {
        val userSessionIDStr = ServerApi.GetUserSessionIDStr()
        if (userSessionIDStr.isNullOrEmpty()) {
            binding.tvLogin.text =
                Html.fromHtml("- 更多企业信息，请<font color = '#006BF2'>登录</font>后查看 -")
            setVisibilityStatus(binding.llNeedLogin, true)
            setVisibilityStatus(binding.swr, false)
        } else {
            setVisibilityStatus(binding.llNeedLogin, false)
            setVisibilityStatus(binding.swr, true)
        }
    }

    /**
     * 获取数据
     * @param page Int
     */
    private fun getCompanyList(page: Int) {
        // Without a network or a session no request starts; a pull-to-refresh begun here is
        // stopped.
        if (!checkNetWork(requireActivity())) {
            binding.swr.isRefreshing = false
            return
        }
        val userSessionIDStr = ServerApi.GetUserSessionIDStr()
        if (userSessionIDStr.isNullOrEmpty()) {
            binding.swr.isRefreshing = false
            return
        }
        // The search text is read on the main thread before launching, so typing after this point
        // does not change the request.
        var searchText = binding.search.text.trim().toString()
        // Launched in the view lifecycle scope, so the job is cancelled with the view before it
        // can touch the binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // A no-more-data footer left by an earlier load is cleared first; it comes back only
            // if this reply reaches the end.
            loadMoreAdapter.removeNoMoreData()
            val queryCompanyListReq = ServerApi.QueryCompanyListReq()
            // The blocking server call runs on the IO dispatcher, and the result comes back to the
            // main thread.
            var queryCompanyListResp = withContext(Dispatchers.IO) {
                queryCompanyListReq.PageSize = 20
                queryCompanyListReq.SearchLike = searchText
                queryCompanyListReq.PageIndex = page.toLong()
                queryCompanyListReq.IsSuperUser= App.isSuperUser
                ServerApi.QueryCompanyList_NotAllowedInMainThread(queryCompanyListReq)
            }
            // The spinner and the loading footer are cleared for both success and failure.
            binding.swr.isRefreshing = false
            loadMoreAdapter.removeLoading()

            // An empty or null ErrMsg counts as success.
            if (queryCompanyListResp.ErrMsg.isNullOrEmpty()) {
                // The page is recorded only once it has loaded, so loadMore asks for a failed page
                // again.
                this@BusinessDirectoryFragment.page = page
                // Page 1 (refresh, search, login or first load) replaces the list; any later page
                // is appended.
                if (queryCompanyListReq.PageIndex != 1L) {
                    adapter.addAll(queryCompanyListResp.CompanyList.toList())
                } else {
                    adapter.refresh(queryCompanyListResp.CompanyList.toList())
                }
                // Only entries with an empty typeName are counted against Total. Example: Total is
                // 45 and pages 1–3 bring 20, 20 and 5 such entries, so 45 >= 45 and the end footer
                // is shown.
                val list = adapter.getAllData().filter { it.typeName.isNullOrEmpty() }
                //判断数据是否已经拉完
                if (list.size >= queryCompanyListResp.PageInfo.Total) {
                    loadMoreAdapter.showNoMoreData()
                }
            } else {
                log("BusinessDirectoryFragment:" + queryCompanyListResp.ErrMsg)
                toast(queryCompanyListResp.ErrMsg)
            }
        }
    }

    private fun initData() {
        //初始化列表视图
        val manager = LinearLayoutManager(requireContext())
        binding.rv.layoutManager = manager
        binding.rv.adapter = LoadMoreHelper.getLoadMoreAdapter(adapter, loadMoreAdapter)
        // The super-user flag is passed to the adapter before the list is requested, since the
        // reply may be handled before getCompanyList returns.
        adapter.isSuperUser = App.isSuperUser
        getCompanyList(1)
    }

    private fun initEvent() {
        // Each submitted search restarts the list from page 1.
        binding.search.setSearchFunc { str -> search(str) }
        // Cancelling only clears the adapter's search flag and does not reload the list.
        binding.search.setSearchCancelFunc { adapter.isSearch = false }
        binding.search.setHint("输入名称或关键词搜索")
        //刷新时的颜色
        binding.swr.setColorSchemeColors(requireContext().getColorByID(R.color.color33a65f))
        //刷新事件
        binding.swr.setOnRefreshListener { getCompanyList(1) }
        // The click index points into adapter.getAllData(). Super users get SuperCompanyInfoDialog
        // for companies that are not imported; in every other case CompanyInfoDialog is shown. The
        // company is passed through a static field that is set before show.
        adapter.itemClick = {
            val item = adapter.getAllData()[it]
            if (App.isSuperUser && !item.data.IsImportCompany){
                SuperCompanyInfoDialog.companyInfo = item.data
                SuperCompanyInfoDialog().show(childFragmentManager, "SuperCompanyInfoDialog")
            } else {
                CompanyInfoDialog.companyInfo = item.data
                CompanyInfoDialog().show(childFragmentManager, "CompanyInfoDialog")
            }

        }
        //点击登录事件
        binding.tvLogin.setOnClickListener {
            (requireContext() as MainActivity).jumpLogin()
        }
    }

    private fun loadMore() {
        getCompanyList(page + 1)
    }

    /**
     * Only the search flag comes from s; the query text is read again from the search view in
     * getCompanyList.
     */
    private fun search(s: String) {
        adapter.isSearch = s.isNotEmpty()
        getCompanyList(1)
    }

    /**
     * Public hook that reloads from page 1 once the user has logged in.
     */
    fun loginSuccess() {
        getCompanyList(1)
    }

    /**
     * The login state is checked again and any leftover search text is cleared on every resume.
     */
    override fun onResume() {
        super.onResume()
        checkUserLoginStatus()
        if (!binding.search.text.isNullOrEmpty()) {
            binding.search.clearText()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData comes before initEvent, so the first page request starts before the listeners
        // are attached.
        initData()
        initEvent()
    }

    /**
     * Public hook that reloads the list from page 1.
     */
    fun refreshData() {
        getCompanyList(1)
    }
}
