/*
 * Shows the user's total security score and a paged list of score records. getData fetches one
 * page keyed by the time cursor in lastTime. An empty cursor means the first page, which replaces
 * the list and redraws the score, background and level; any other cursor appends to the list.
 * Pull-to-refresh clears the cursor, while the adapter's loadMore sets it to the last record's
 * CreateTime, so both paths go through getData.
 */
package com.priberel.cpo.ui

import app.article.ScoreRecordAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServerApi
import app.R
import app.download.getColorByID
import app.download.getLevelByScore
import app.download.log
import app.download.toastError
import com.priberel.cpo.base.BaseActivity
import databinding.RatingBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RatingActivity : BaseActivity() {
    private val binding by lazy { RatingBinding.inflate(layoutInflater) }

    /**
     * Paging cursor shared by refresh and load-more; an empty value requests the first page.
     */
    var lastTime = ""

    private val adapter = ScoreRecordAdapter()

    private fun getData() {
        // The cursor is kept for this request, so a refresh meanwhile does not turn its page into
        // the first.
        val time = lastTime
        lifecycleScope.launch {
            // The footer is cleared before the request so it can be shown again if this page is
            // the last.
            adapter.removeNoMore()
            val resp = withContext(Dispatchers.IO) {
                ServerApi.CompanyUserSecurityScoreList_NotAllowedInMainThread(time)
            }
            // The spinner is stopped whether the request succeeded or failed.
            binding.swr.isRefreshing = false
            adapter.removeLoading()
            "getData:${resp.NextNil}".log()
            if (resp.ErrMsg.isNullOrEmpty()) {
                if (time.isNullOrEmpty()) {
                    adapter.refresh(resp.Data.toList())
                    binding.tvScore.text = resp.TotalScore.toString()
                    when {
                        // Integer scores of 69 or less take this background, so a score of 69 gets
                        // e_bg.
                        resp.TotalScore <= 69 -> {
                            binding.rlRatingBg.background = getDrawable(R.drawable.e_bg)
                        }

                        // Scores of 70 or more take this background; with the branch above, every
                        // integer score is covered.
                        resp.TotalScore >= 70 -> {
                            binding.rlRatingBg.background = getDrawable(R.drawable.fl_bg)
                        }
                    }
                    binding.tvLevel.text = getLevelByScore(resp.TotalScore)
                } else
                    adapter.addAll(resp.Data.toList())
                // NextNil marks that no page follows this one, so the no-more footer is shown.
                if (resp.NextNil) {
                    adapter.showNoMore()
                }
            } else {
                resp.ErrMsg.log()
                toastError(resp.ErrMsg)
            }
        }
    }

    private fun initData() {
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        // lastTime is still empty here, so the first request loads the first page.
        getData()
    }

    private fun initEvent() {
        binding.swr.setColorSchemeColors(getColorByID(this, R.color.main_blue))
        binding.swr.setOnRefreshListener {
            // Clearing the cursor makes the next response replace the list instead of appending.
            lastTime = ""
            getData()
        }
        adapter.loadMore = {
            "getData:loadMore".log()
            val allData = adapter.getAllData()
            if (!allData.isNullOrEmpty()) {
                // The next page starts after the creation time of the last loaded record
                lastTime = allData.last().CreateTime
                getData()
            }
        }
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

}
