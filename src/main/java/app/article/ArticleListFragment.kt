/*
 * Shows a paged, searchable list of articles filtered by a horizontal row of article types, and
 * opens a detail screen when a row is tapped. Pages of 20 are fetched on the IO dispatcher, using
 * the last row's creation timestamp as the cursor. An empty cursor asks for a first page that
 * replaces the rows, while a non-empty one appends. Pull-to-refresh, search and picking a type all
 * restart from the first page, and the load-more footer fetches the next one.
 */
package app.article

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ServerApi
import app.R
import app.databinding.FragmentArticleListBinding
import app.ui.adapter.NoticeAdapter
import app.ui.adapter.LoadMoreAdapter
import app.ui.adapter.LoadMoreHelper
import app.ui.adapter.SelectItemAdapter
import app.ui.base.LayoutFragment
import app.download.toast
import app.download.checkNetWork
import app.download.getColorByID
import app.download.log
import com.priberel.cpo.ui.ArticleDetailActivity
import com.priberel.cpo.util.FragmentViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleListFragment : LayoutFragment(R.layout.fragment_article_list) {
    /**
     * Bound from the fragment's view, so it can only be used while that view exists.
     */
    private val binding by FragmentViewBindingProperty {
        FragmentArticleListBinding.bind(it.requireView())
    }
    private val adapter = NoticeAdapter()
    private val loadMoreAdapter = LoadMoreAdapter {
        loadMore()
    }
    private val labelAdapter = SelectItemAdapter()

    /**
     * Sent as ArticleTypeId on every request; it stays empty until a label is picked.
     */
    var typeID = ""

    /**
     * When offline it only stops the refresh spinner, so a pull-to-refresh never stays spinning.
     */
    private fun getArticleData(lastArticleCreateTimeStamp: String = "") {
        if (!checkNetWork(requireActivity())) {
            binding.swr.isRefreshing = false
            return
        }
        // Read on the main thread before launching, because views must not be touched inside the
        // IO block.
        val searchText = binding.search.text.trim().toString()
        viewLifecycleOwner.lifecycleScope.launch {
            // Clears the no-more footer so a new first page can offer load-more again.
            loadMoreAdapter.removeNoMoreData()
            val req = ServerApi.CompanyQueryArticleReq()
            val resp = withContext(Dispatchers.IO) {
                req.Size = 20L
                req.ArticleTypeId = typeID
                req.SearchLike = searchText
                req.LastArticleCreateTimeStampStr = lastArticleCreateTimeStamp
                ServerApi.QueryArticleList_NotAllowedInMainThread(req)
            }
            loadMoreAdapter.removeLoading()
            binding.swr.isRefreshing = false
            if (resp.ErrMsg.isNullOrEmpty()) {
                // For example, loadMore passes the last row's timestamp, so the rows are appended;
                // search or refresh passes nothing, so the list is replaced.
                if (!req.LastArticleCreateTimeStampStr.isNullOrEmpty()) {
                    adapter.addAll(resp.ArticleList.toList())
                } else {
                    adapter.refresh(resp.ArticleList.toList())
                }
                // a page shorter than the requested size means there is nothing more to load
                if (resp.ArticleList.size < 20) {
                    loadMoreAdapter.showNoMoreData()
                }
            } else {
                // On error the current rows are left unchanged.
                toast(resp.ErrMsg)
                log("ArticleListFragment:${resp.ErrMsg}")
            }
        }
    }

    /**
     * Fills the label row; a failure only shows a toast.
     */
    private fun getArticleTypeData() {
        if (!checkNetWork(requireActivity())) {
            return
        }
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetArticleType_NotAllowedInMainThread()
            }
            if (resp.ErrMsg.isNullOrEmpty()) {
                labelAdapter.refresh(resp.Data.toList())
            } else {
                toast(resp.ErrMsg)
            }
        }
    }

    private fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        // The list shows the article rows followed by the load-more footer.
        binding.rv.adapter =
            LoadMoreHelper.getLoadMoreAdapter(adapter, loadMoreAdapter)

        binding.rvLabel.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvLabel.adapter = labelAdapter
        // Both requests run at once, so their replies may arrive in either order.
        getArticleTypeData()
        getArticleData()
    }

    private fun initEvent() {
        binding.search.setSearchFunc { search(it) }
        binding.swr.setColorSchemeColors(getColorByID(requireContext(), R.color.colorPrimary))
        binding.swr.setOnRefreshListener {
            getArticleTypeData()
            getArticleData()
        }
        // Changing type restarts from the first page with the new typeID; the current rows are
        // cleared before the request, since the reply may be handled before getArticleData returns.
        labelAdapter.itemClick = { position ->
            labelAdapter.selectedItem = position
            val articleType = labelAdapter.getAllData()[position]
            typeID = articleType.Id
            adapter.clear()
            getArticleData()
        }
        // Passes the tapped row's fields to ArticleDetailActivity as extras.
        adapter.itemClick = { position ->
            val data = adapter.getAllData()[position]
            val intent = Intent(requireContext(), ArticleDetailActivity::class.java)
            intent.putExtra("Title", data.Title)
            intent.putExtra("Content", data.BodyContent)
            intent.putExtra("Time", data.CreateTimeStr)
            intent.putExtra("Id", data.Id)
            intent.putExtra("UserName", data.PublishUserName)
            startActivity(intent)
        }
    }

    /**
     * Nothing is requested when the list is empty or the last timestamp is null or empty, so a
     * load-more can never turn into a first-page refresh.
     */
    private fun loadMore() {
        log("mOnScrollListener:loadMore}")
        adapter.getAllData().lastOrNull()?.CreateTimeStampStr?.let {
            if (it.isNotEmpty()) {
                getArticleData(it)
            }
        }
    }

    private fun search(keywords: String) {
        getArticleData()
    }

    /**
     * The search box is cleared on every resume, but the list is not reloaded here.
     */
    override fun onResume() {
        super.onResume()
        binding.search.clearText()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    companion object {
        @JvmStatic
        fun newInstance() = ArticleListFragment()
    }
}
