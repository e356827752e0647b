/*
 * Hosts the login screen as two LoginFragment tabs, created with 1 for SMS and 2 for password, in
 * a ViewPager whose tab labels come from titles. It reads the FromSplash and isNeedResult extras
 * at start. Back either opens MainActivity or simply finishes. While the activity is alive it
 * stores any non-zero soft keyboard height, and it unregisters that listener in onDestroy.
 */
package com.priberel.cpo.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.article.FragmentPagerAdapter
import app.article.LoginFragment
import app.databinding.TabPagerBinding
import app.keyboard.SoftKeyboardHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayoutMediator

class LoginActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key for isNeedResult, shared so callers can set it by the same name.
         */
        const val IsNeedResult = "isNeedResult"
    }

    private val smsLoginFragment: LoginFragment by lazy { LoginFragment.newInstance(1) }
    private val passwordLoginFragment: LoginFragment by lazy { LoginFragment.newInstance(2) }

    /**
     * Indexed by tab position, so it must stay in the same order and count as the fragment list,
     * two each.
     */
    private val titles = arrayOf(
        "短信登录", "密码登录"
    )
    private val binding: TabPagerBinding by lazy {
        TabPagerBinding.inflate(layoutInflater)
    }
    var isNeedResult = false
    private var fragmentAdapter: FragmentPagerAdapter? = null
    private var fromSplash: Boolean = false

    private fun initData() {
        // Both flags default to false when the intent lacks the extra.
        fromSplash = intent.getBooleanExtra("FromSplash", false)
        isNeedResult = intent.getBooleanExtra(IsNeedResult, false)
        fragmentAdapter = FragmentPagerAdapter(listOf(smsLoginFragment, passwordLoginFragment), this)
        binding.vp.adapter = fragmentAdapter
        TabLayoutMediator(binding.tab, binding.vp) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            // Launched from splash, it opens MainActivity before finishing; otherwise finishing
            // just returns to the previous screen.
            if (fromSplash) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height > 0) {
                SoftKeyboardHelper.saveSoftKeyboardHeight(this@LoginActivity, height)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initEvent so it does not outlive this activity's
        // window.
        KeyboardUtils.unregisterSoftInputChangedListener(this.window)
    }
}
