/*
 * Foreground activities get notice and sign-out callbacks by setting themselves as the shared
 * listeners on resume and clearing them on pause. Each callback switches to the main thread
 * through lifecycleScope. A notice opens at most one prompt at a time, guarded by
 * App.isNotifyWindowShowing, and dismissing it confirms receipt on the IO dispatcher.
 */
package com.priberel.cpo.base

import android.content.Intent
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.NotifyListener
import api.ServerApi
import api.SignOutListener
import app.download.PromptConfig
import app.download.createPromptWindow
import app.download.getRootView
import app.widget.LoadingWindow
import com.priberel.cpo.App
import com.priberel.cpo.ui.LoginActivity
import com.priberel.cpo.ui.NotificationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseActivity: AppCompatActivity(), NotifyListener.Listener, SignOutListener.Listener {

	val loadingWindow: LoadingWindow by lazy {
		LoadingWindow(this)
	}

	fun finishWithTranslateOut() {
		super.finish()
	}

	override fun onPause() {
		super.onPause()
		NotifyListener.listener = null
		SignOutListener.listener = null
	}

	override fun onResume() {
		super.onResume()
		NotifyListener.listener = this  //提交通知
		SignOutListener.listener = this //跳转到登陆页面
	}

	private fun confirmRecv() {
		lifecycleScope.launch {
			withContext(Dispatchers.IO){
				ServerApi.ConfirmNotifyRecv__NotAllowedInMainThread()
			}
		}
	}

	private fun jumpLogin() {
		// 跳转至登录页面
		val intent = Intent(this, LoginActivity::class.java).apply {
			// CLEAR_TASK together with NEW_TASK empties the current task, so Back cannot return to
			// the signed-out screens.
			flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
		}
		startActivity(intent)
	}


	private fun showNotificationWindow(){
		App.isNotifyWindowShowing = true;

		val promptConfig = PromptConfig().apply {
			titleText = "通知"
			contentText = "你有来自网安的新通知，请尽快签收。"
			iconRes = 0
			positiveText = "查看"
			negativeText = "取消"
			positiveClickFunc = {
				startActivity(Intent(this@BaseActivity, NotificationActivity::class.java))
			}
			// Dismissal must reset the flag, or no later notice would ever show a window.
			dismissFunc = {
				App.isNotifyWindowShowing = false;
				confirmRecv()
			}
		}

		val promptWindow = createPromptWindow(this, promptConfig)
		promptWindow.showAtLocation(getRootView(this), Gravity.CENTER, 0, 0)
	}

	override fun triggerShowNotificationWindow() {
		lifecycleScope.launch(Dispatchers.Main){
			// Flag check and set both run on the main thread, so repeated triggers open only one
			// window.
			if(!App.isNotifyWindowShowing){
				showNotificationWindow()
			}
		}
	}

	override fun triggerUserSignOut() {
		lifecycleScope.launch(Dispatchers.Main){
			// Sign-out is ignored unless isSuperUser is set.
			if(App.isSuperUser){
				//仅超级管理者生效
				jumpLogin()
			}
		}
	}

}
