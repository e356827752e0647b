package com.priberel.cpo.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import api.MessageListener
import api.ServerApi
import app.article.ArticleListFragment
import app.article.BusinessDirectoryFragment
import app.article.FragmentListAdapter
import app.article.MessageFragment
import app.article.MyFragment
import com.priberel.cpo.App
import com.priberel.cpo.base.BaseActivity
import app.databinding.HomeBinding
import app.download.log
import app.download.showMsgUnReadCount
import app.download.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home screen with four tabs in a ViewPager2, and the receiver of message callbacks while it is in
 * the foreground.
 */
class MainActivity : BaseActivity(), MessageListener.MsgListener {

    private val binding by lazy { HomeBinding.inflate(layoutInflater) }
    private val fragmentArticleList by lazy { ArticleListFragment.newInstance() }
    private val fragmentBusinessDirectory by lazy { BusinessDirectoryFragment.newInstance() }
    private val fragmentMessage by lazy { MessageFragment.newInstance() }
    private val fragmentSetting by lazy { MyFragment.newInstance() }
    private var fragmentAdapter: FragmentListAdapter? = null
    private var startLoginActivity: ActivityResultLauncher<Intent>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        initEvent()
    }

    private fun initData() {
        fragmentAdapter = FragmentListAdapter(
            listOf(
                fragmentArticleList,
                fragmentBusinessDirectory,
                fragmentMessage,
                fragmentSetting
            ), this
        )
        binding.vp.let {
            it.adapter = fragmentAdapter
            // Swiping is disabled; pages change only through the four tab clicks, whose indices
            // must match the order of the list above.
            it.isUserInputEnabled = false
            // Keeping every page alive lets all four fragments stay created, so fragmentMessage
            // and fragmentBusinessDirectory can be called directly from the login result and
            // message callbacks.
            it.offscreenPageLimit = fragmentAdapter!!.itemCount
        }

        // Must be registered during onCreate, before the activity is started, or
        // registerForActivityResult throws; jumpLogin relies on it being non-null.
        startLoginActivity =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == RESULT_OK) {
                    fragmentMessage.loginSuccess()
                    fragmentBusinessDirectory.loginSuccess()
                    getUserInfo()
                }
            }
        getUserInfo()
    }

    private fun getUserInfo() {
        // Without a session ID there is no logged-in user, so the request is skipped and
        // App.myUserInfo keeps its previous value.
        if (!ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                // The call blocks on the network, hence the IO dispatcher above.
                ServerApi.GetCurrentUserInfo_NotAllowedInMainThread().apply {
                    App.myUserInfo = this.UserView
                    App.isSuperUser = this.IsSuperUser
                }

            }
        }
    }

    private fun initEvent() {
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectPage(position)
            }
        })

        binding.llArticle.setOnClickListener {
            binding.vp.setCurrentItem(0, false)
        }
        binding.llBusinessDir.setOnClickListener {
            binding.vp.setCurrentItem(1, false)
        }
        binding.llMessage.setOnClickListener {
            binding.vp.setCurrentItem(2, false)
        }
        binding.llSetting.setOnClickListener {
            binding.vp.setCurrentItem(3, false)
        }


    }

    private fun selectPage(position: Int) {
        binding.llArticle.isSelected = false
        binding.llBusinessDir.isSelected = false
        binding.llMessage.isSelected = false
        binding.llSetting.isSelected = false

        when (position) {
            0 -> {
                binding.llArticle.isSelected = true
            }

            1 -> {
                binding.llBusinessDir.isSelected = true
            }

            2 -> {
                binding.llMessage.isSelected = true
            }

            3 -> {
                binding.llSetting.isSelected = true
            }
        }
    }


    fun jumpLogin() {
        Intent(this, LoginActivity::class.java).apply {
            putExtra(LoginActivity.IsNeedResult, true)
            startLoginActivity!!.launch(this)
        }
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits; otherwise the time is recorded and a hint is shown.
        // Starting at 0 means the first press never exits.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed()
        } else {
            toast("再按一次退出")
            firstPressedTime = System.currentTimeMillis()
        }
    }

    private var firstPressedTime: Long = 0


    override fun onResume() {
        super.onResume()
        // Only the resumed activity is registered, so callbacks are not delivered while paused.
        MessageListener.listener = this
    }

    override fun onPause() {
        super.onPause()
        MessageListener.listener = null
    }

    fun showUnReadMessage(count: Long) {
        showMsgUnReadCount(binding.tvMsgCount, count)
    }

    override fun triggerMsgCb(data: ServerApi.MsgReloadDataResp?) {
        log("triggerMsgCb:$data")
        // The callback may arrive on any thread; UI work is switched to Main.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // Throws if data or its UnreadMessageCount is null.
                showUnReadMessage(data?.UnreadMessageCount!!)
                fragmentMessage.refreshData(data)
            }
        }

    }


}
