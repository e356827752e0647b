/*
 * Shows the account settings screen and handles logout. The delete-account row's visibility
 * depends on App.isSuperUser. The "AccountName" extra is passed on to the password screen. Logout
 * runs the server call on Dispatchers.IO inside lifecycleScope. A non-empty returned message stops
 * the flow with a toast and a log entry. Otherwise the App user fields are cleared and navigation
 * follows the super-user flag captured before clearing.
 */
package com.priberel.cpo.ui.account

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.databinding.AccountInfoBinding
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import com.priberel.cpo.App
import com.priberel.cpo.base.BaseActivity
import com.priberel.cpo.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountInfoActivity : BaseActivity() {
    private val binding by lazy {
        AccountInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun initData() {
        // App.isSuperUser is read only once, in onCreate, so the row does not update if the flag
        // changes while this screen stays open.
        setVisibilityStatus(binding.rlDeleteAccount, !App.isSuperUser)
    }

    private fun initEvent() {
        // userName is null when the launching intent lacks the extra, and it is forwarded
        // unchanged.
        val userName = intent.getStringExtra("AccountName")
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.rlModifyPassword.setOnClickListener {
            startActivity(Intent(this, UpdatePasswordActivity::class.java).apply {
                putExtra("AccountName", userName)
            })
        }
        binding.rlDeleteAccount.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }

        binding.rlLogout.setOnClickListener {
            logout()
        }
    }

    private fun logout() {
        lifecycleScope.launch {
            val logoutServerErrMsg = withContext(Dispatchers.IO) {
                ServerApi.UserLogout_NotAllowedInMainThread()
            }
            // Null or empty means success. Any other text aborts here, leaving App.myUserInfo and
            // App.isSuperUser unchanged.
            if (logoutServerErrMsg.isNullOrEmpty().not()) {
                this@AccountInfoActivity.toastError(logoutServerErrMsg!!)
                log(logoutServerErrMsg)
                return@launch
            }
            // This must be captured before the reset below. Reading it afterwards would always
            // give false and send super users down the finish branch.
            val isSuper = App.isSuperUser
            //清理用户登录状态
            withContext(Dispatchers.IO) {
                // The return value is ignored, and the call is kept off the main thread as its
                // name requires.
                ServerApi.GetCurrentUserInfo_NotAllowedInMainThread()
            }
            App.myUserInfo = null
            App.isSuperUser = false

            //超管跳转到登录页，普通用户返回上一个页面
            if (isSuper) {
                startActivity(Intent(this@AccountInfoActivity, LoginActivity::class.java).apply {
                    putExtra("FromSplash", true)
                    // Together these flags discard the existing back stack, leaving LoginActivity
                    // as the only screen in a fresh task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            } else {
                finishWithTranslateOut()
            }
        }
    }
}
