/*
 * Hosts three fragments in a ViewPager2 whose swiping is turned off, so the pager changes page
 * only when one of three layout views is tapped; each page change then marks the matching view as
 * selected. The fragment list order in initData fixes the page indices that the click handlers and
 * selectPage rely on. A returned login result with RESULT_OK tells the business directory fragment
 * and fetches user info again. User info is fetched on the IO dispatcher only when a session ID
 * exists, and the result is written into App fields.
 */
package com.priberel.cpo.ui.admin

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import api.ServerApi
import app.article.BusinessDirectoryFragment
import app.article.MyFragment
import app.databinding.MainBinding
import app.download.toast
import app.ui.admin.DataBoardFragment
import app.ui.admin.MainPagerAdapter
import com.priberel.cpo.App
import com.priberel.cpo.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SuperMainActivity : BaseActivity() {
    private val binding by lazy { MainBinding.inflate(layoutInflater) }

    /**
     * Stays null until initData runs, which is why the !! at offscreenPageLimit is reached only
     * after assignment.
     */
    private var fragmentAdapter: MainPagerAdapter? = null
    /**
     * The same lazy instance is handed to the adapter and later called from the login result
     * callback, so both reach the fragment on screen.
     */
    private val fragmentBusinessDirectory by lazy { BusinessDirectoryFragment.newInstance() }
    private val fragmentDataBoard by lazy { DataBoardFragment.newInstance() }
    private val fragmentSetting by lazy { MyFragment.newInstance() }

    private lateinit var startLoginActivity: ActivityResultLauncher<Intent>

    /**
     * Starts at 0, so the first press always gives a huge gap and shows the toast; e.g. press at
     * 10000 ms stores it, press at 11500 ms (gap 1500) exits, press at 12500 ms toasts again.
     */
    private var firstPressedTime = 0L

    override fun onBackPressed() {
        // Leave only when back is pressed twice within two seconds
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed()
        } else {
            toast("再按一次退出")
            firstPressedTime = System.currentTimeMillis()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun getUserInfo() {
        // With no session there is nothing to ask for, so no coroutine starts.
        if (ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
            return
        }
        // Runs off the main thread inside lifecycleScope, so the job is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val u = ServerApi.GetCurrentUserInfo_NotAllowedInMainThread()
            App.myUserInfo = u.UserView
            App.isSuperUser = u.IsSuperUser
        }
    }

    private fun initData() {
        fragmentAdapter = MainPagerAdapter(
            listOf(
                fragmentDataBoard,
                fragmentBusinessDirectory,
                fragmentSetting
            ), this
        )

        binding.vp.adapter = fragmentAdapter
        // With swipes off, only the three click listeners in initEvent move the pager.
        binding.vp.isUserInputEnabled = false
        // Equals the item count (3), so every page's fragment is kept alive instead of being
        // rebuilt.
        binding.vp.offscreenPageLimit = fragmentAdapter!!.itemCount

        startLoginActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any other result code leaves the fragment and user info untouched.
            if (it.resultCode == RESULT_OK) {
                fragmentBusinessDirectory.loginSuccess()
                getUserInfo()
            }
        }

        getUserInfo()
    }

    private fun initEvent() {
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectPage(position)
            }
        })
        binding.llData.setOnClickListener {
            // false jumps straight to the page with no smooth scroll; index 0 is the data board in
            // the list built in initData.
            binding.vp.setCurrentItem(0, false)
        }
        binding.llBusinessDir.setOnClickListener {
            binding.vp.setCurrentItem(1, false)
        }
        binding.llSetting.setOnClickListener {
            binding.vp.setCurrentItem(2, false)
        }
    }

    private fun selectPage(index: Int) {
        binding.llData.isSelected = false
        binding.llBusinessDir.isSelected = false
        binding.llSetting.isSelected = false

        // Indices outside 0..2 leave all three views unselected.
        when (index) {
            0 -> {
                binding.llData.isSelected = true
            }
            1 -> {
                binding.llBusinessDir.isSelected = true
            }
            2 -> {
                binding.llSetting.isSelected = true
            }
        }
    }
}
