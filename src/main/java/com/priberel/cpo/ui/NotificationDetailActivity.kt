/*
 * Shows one notification passed in through intent extras and lets the user sign for it. onCreate
 * sets the bound layout, then initData copies the extras into the views and keeps the ID, then
 * initEvent wires the back and sign buttons. Tapping sign sends the kept ID to the server on the
 * IO dispatcher. An empty reply hides the sign button with a success toast; any other reply is
 * logged and shown as an error.
 */
package com.priberel.cpo.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import com.priberel.cpo.base.BaseActivity
import app.databinding.NotificationDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import app.download.toastSuccess

class NotificationDetailActivity : BaseActivity() {
    private val binding by lazy { NotificationDetailBinding.inflate(layoutInflater) }

    /**
     * Filled from the "ID" extra in initData and read by submit; it stays empty when the extra is
     * absent.
     */
    var id = ""

    private fun initData() {
        id = intent.getStringExtra("ID") ?: ""
        val time = intent.getStringExtra("Time") ?: ""
        val title = intent.getStringExtra("Title") ?: ""
        val content = intent.getStringExtra("Content") ?: ""
        val isSign = intent.getBooleanExtra("IsSign", false)
        // The sign button is visible only for unsigned notifications; a missing "IsSign" extra
        // defaults to false, so the button shows.
        binding.tvSign.setVisibilityStatus(!isSign)
        binding.tvTime.text = time
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { finishWithTranslateOut() }
        binding.tvSign.setOnClickListener { submit() }
    }

    private fun submit() {
        lifecycleScope.launch {
            // The call is moved off the main thread as its name demands; the result is then
            // handled back in the lifecycle scope, where views may be touched.
            withContext(Dispatchers.IO) {
                ServerApi.ConfirmNotifySign__NotAllowedInMainThread(id)
            }.let {
                // An empty response means the sign-off succeeded; otherwise it holds the error message
                if (it.isNullOrEmpty()) {
                    toastSuccess("签收成功")
                    // Hiding the button after success stops the same notification from being
                    // signed twice.
                    binding.tvSign.setVisibilityStatus(false)
                } else {
                    it.log()
                    toastError(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }
}
