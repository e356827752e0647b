/*
 * Shows the account deletion screen. The delete button opens a centered confirmation prompt whose
 * positive action calls deleteAccount. deleteAccount shows a loading window, then runs the
 * deletion request and, only if that succeeds, the logout request, each on Dispatchers.IO within
 * lifecycleScope. A non-empty message from deletion dismisses the loading window, shows a toast
 * and writes a log entry. Only an empty logout message leads to clearing the App user fields and
 * restarting at LoginActivity in a new task.
 */
package com.priberel.cpo.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.BackDeleteBinding
import app.download.PromptConfig
import app.download.createPromptWindow
import app.download.getRootView
import app.download.log
import app.download.toastError
import app.download.toastSuccess
import com.priberel.cpo.App
import com.priberel.cpo.base.BaseActivity
import com.priberel.cpo.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteAccountActivity : BaseActivity() {
    private val binding by lazy {
        BackDeleteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    private fun initData() {

    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.tvDelete.setOnClickListener {
            // Tapping delete only opens the prompt; the server request starts from the prompt's
            // positive callback.
            showDeleteWindow()
        }
    }

    private fun showDeleteWindow() {
        val config = PromptConfig().apply {
            titleText = "请确认是否立即注销账号"
            contentText = ""
            iconRes = R.drawable.icon_warning
            positiveTextBg = R.drawable.button_soild_blue
            positiveText = "注销"
            negativeText = "取消"
            positiveClickFunc = {
                deleteAccount()
            }
        }

        // The prompt is anchored at the center of this activity's root view with zero offsets.
        createPromptWindow(this, config).showAtLocation(getRootView(this), Gravity.CENTER, 0, 0)
    }

    private fun deleteAccount() {
        lifecycleScope.launch {
            // The loading window is dismissed on both the deletion-failure path and after the
            // logout call.
            loadingWindow.show()
            val deleteAccountErrMsg = withContext(Dispatchers.IO) {
                ServerApi.DeleteAccount_NotAllowedInMainThread()
            }
            // The same convention as logout applies here: null or empty means success, and text is
            // an error shown to the user.
            if (deleteAccountErrMsg.isNullOrEmpty().not()) {
                loadingWindow.dismiss()
                this@DeleteAccountActivity.toastError(deleteAccountErrMsg!!)
                log(deleteAccountErrMsg)
                return@launch
            }
            // This step is reached only when deletion reported no error.
            val logoutServerErrMsg = withContext(Dispatchers.IO) {
                ServerApi.UserLogout_NotAllowedInMainThread()
            }
            loadingWindow.dismiss()
            if (logoutServerErrMsg.isNullOrEmpty()) {
                this@DeleteAccountActivity.toastSuccess("注销成功")

                // The user fields are reset before LoginActivity starts. The flags then clear the
                // existing task, so this screen is not returned to.
                App.myUserInfo = null
                App.isSuperUser = false
                startActivity(Intent(this@DeleteAccountActivity, LoginActivity::class.java).apply {
                    putExtra("FromSplash", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
            }
        }
    }


}
