package com.priberel.cpo.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServerApi
import app.article.NoticeAdapter
import app.R
import com.priberel.cpo.base.BaseActivity
import app.databinding.NotificationBinding
import app.download.getColorByID
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Paged notice list: an empty lastTime loads the first page, otherwise the page after that send
 * time.
 */
class NotificationActivity : BaseActivity() {

    private val binding by lazy { NotificationBinding.inflate(layoutInflater) }
    var lastTime = ""
    private val adapter = NoticeAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
    }

    override fun onResume() {
        // Reloads from the first page on every resume, so returning from a detail screen shows
        // the notices as they are now.
        super.onResume()
        lastTime = ""
        getData()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }

        binding.swr.setColorSchemeColors(getColorByID(R.color.colorPrimary))
        binding.swr.setOnRefreshListener {
            // Clearing lastTime makes getData replace the list instead of appending.
            lastTime = ""
            getData()
        }
        adapter.loadMore = {
            if (!adapter.getAllData().isNullOrEmpty()) {
                // The cursor is the last item's send time, used to request the next page.
                lastTime = adapter.getAllData().last().SendTimeStr
                getData()
            }
        }
        adapter.itemClick = {
            val noticeUser = adapter.getAllData()[it]
            Intent(this, NotificationDetailActivity::class.java).apply {
                putExtra("ID", noticeUser.Notice.Id)
                putExtra("Time", noticeUser.Notice.SendTimeStr)
                putExtra("Title", noticeUser.Notice.Title)
                putExtra("Content", noticeUser.Notice.Content)
                putExtra("IsSign", noticeUser.IsSign)
                startActivity(this)
            }

        }
    }

    private fun getData() {
        // The cursor is kept for this request, so a refresh meanwhile does not turn its page into
        // the first.
        val time = lastTime
        lifecycleScope.launch {
            // The "no more" footer is removed before the request and the loading footer after it,
            // on both success and error.
            adapter.removeNoMore()
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetNotifyList__NotAllowedInMainThread(time)
            }
            binding.swr.isRefreshing = false
            adapter.removeLoading()
            if (resp.ErrMsg.isNullOrEmpty()) {
                // First page replaces the data and toggles the empty view; later pages are
                // appended, so an empty later page leaves the list unchanged.
                if (time.isNullOrEmpty()) {
                    adapter.refresh(resp.Data.toList())
                    setVisibilityStatus(binding.clEmpty, resp.Data.isNullOrEmpty())
                } else {
                    adapter.addAll(resp.Data.toList())
                }
            } else {
                log(resp.ErrMsg)
                toastError(this@NotificationActivity, resp.ErrMsg)
            }
        }
    }
}
