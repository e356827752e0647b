/*
 * Shows a splash screen with a transparent status bar, then sends the user on to the next screen.
 * On creation, a coroutine checks whether the privacy policy has been agreed to. If it has not, a
 * prompt window with a clickable policy link is shown, and its dismiss callback either continues
 * or finishes the activity. Continuing first refreshes the saved user's info off the main thread
 * when a session ID exists. It then picks the main or super-user screen from App.isSuperUser,
 * starts that screen with a fade and finishes the splash.
 */
package com.priberel.cpo

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.download.PromptConfig
import app.download.createPromptWindow
import app.download.getRootView
import com.blankj.utilcode.util.BarUtils
import com.priberel.cpo.base.BaseSplashActivity
import com.priberel.cpo.ui.MainActivity
import com.priberel.cpo.ui.WebActivity
import com.priberel.cpo.ui.admin.SuperMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashPage : BaseSplashActivity() {

    /**
     * 加载启动页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag already holds false while the base class's
        // onCreate runs.
        tintStatusBar = false
        super.onCreate(savedInstanceState)

        BarUtils.transparentStatusBar(this)

        lifecycleScope.launch { start() }
    }


    override fun onResume() {
        super.onResume()

        BarUtils.transparentStatusBar(this)
    }

    /**
     * Until the privacy policy has been agreed to, the prompt shows first; after that a start goes
     * straight on.
     */
    private suspend fun start() {
        if (ServerApi.CheckIsPrivacyPolicyShown()) {
            goOn()
        } else {
            // Posted, so the popup shows once the window is attached.
            getRootView(this).post { showPrivacyWindow() }
        }
    }

    private fun showPrivacyWindow() {
        val policy = "《隐私政策》"
        val text = "欢迎使用网安企业通！请您仔细阅读$policy，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意该政策。"
        val span = SpannableString(text)
        // The policy string is built into text, so indexOf always finds it, and the span covers
        // exactly those characters.
        val start = text.indexOf(policy)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startWebActivity(this@SplashPage, ServerApi.GetPrivacyLinkUrl())
            }
        }, start, start + policy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val contentView = TextView(this).apply {
            setText(span)
            // Without a LinkMovementMethod the TextView never forwards taps to the ClickableSpan,
            // so the link would not open.
            movementMethod = LinkMovementMethod.getInstance()
        }
        val config = PromptConfig().apply {
            titleText = "隐私政策"
            contentText = ""
            specialView = contentView
            positiveText = "同意"
            negativeText = "不同意"
            execDefaultNegativeFunc = true
            // The flag saved here is what dismissFunc later reads to tell agreement from refusal.
            positiveClickFunc = {
                ServerApi.SavePrivacyPolicyShown()
            }
            // Every way the prompt closes ends here: agreed goes on, anything else leaves the app.
            dismissFunc = {
                if (ServerApi.CheckIsPrivacyPolicyShown()) {
                    // dismissFunc is a plain callback, so the suspending goOn needs a coroutine of
                    // its own.
                    lifecycleScope.launch { goOn() }
                } else {
                    finish()
                }
            }
        }
        createPromptWindow(this, config).showAtLocation(getRootView(this), Gravity.CENTER, 0, 0)
    }

    /**
     * MainActivity, or SuperMainActivity when the saved session belongs to a super user.
     */
    private suspend fun goOn() {
        // With no session ID the network call is skipped, and App.isSuperUser keeps whatever value
        // it already had.
        if (!ServerApi.GetUserSessionIDStr().isNullOrEmpty()) {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetCurrentUserInfo_NotAllowedInMainThread()
            }
            // On an error message the App fields stay unchanged, so their earlier values decide
            // the route.
            if (resp.ErrMsg.isNullOrEmpty()) {
                App.myUserInfo = resp.UserView
                App.isSuperUser = resp.IsSuperUser
            }
        }
        val page = if (App.isSuperUser) SuperMainActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, page))
        overridePendingTransition(R.anim.splash_alpha_in, R.anim.splash_alpha_out)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

}
