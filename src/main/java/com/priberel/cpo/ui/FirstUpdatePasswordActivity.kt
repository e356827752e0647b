/*
 * Lets a user set a new password the first time. It shows the account passed in the intent and
 * checks the first field live against ServerApi.PasswordVerify, ticking one indicator per password
 * rule. It then sends both fields to the server on the IO dispatcher. onCreate inflates the
 * binding, initData sets up the fields, and initEvent wires the listeners. On success it toasts
 * and opens the main screen in a fresh task. Each error type shows either a toast or an inline tip
 * under one field, and typing in that field hides the tip again.
 */
package com.priberel.cpo.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.PasswordSetBinding
import app.download.changePasswordVisible
import app.download.checkNetWork
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import app.download.toastSuccess
import com.blankj.utilcode.util.KeyboardUtils
import app.widget.PasswordFuncItem
import com.priberel.cpo.App
import com.priberel.cpo.base.BaseActivity
import com.priberel.cpo.ui.admin.SuperMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FirstUpdatePasswordActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every other method
     * relies on onCreate having run.
     */
    private val binding: PasswordSetBinding by lazy {
        PasswordSetBinding.inflate(layoutInflater)
    }

    private fun hidePsdSureTips() {
        setVisibilityStatus(binding.llPasswordSureTips.llTips, false)
    }

    private fun hidePsdTips() {
        setVisibilityStatus(binding.llPasswordTips.llTips, false)
    }

    private fun initData() {
        // If the "Account" extra is absent this is null and the account label shows nothing.
        val account = intent.getStringExtra("Account")
        binding.tvAccount.text = account
        binding.pvUpper.setContentText("A-Z", "大写字母")
        binding.pvLower.setContentText("a-z", "小写字母")
        binding.pvNum.setContentText("0-9", "数字")
        binding.pvOther.setContentText("!-+", "特殊符号")
        binding.pvLen.setContentText("8+", "密码位数")
        // Masks the typed characters; the eye icon added below toggles between masked and plain
        // text.
        binding.etPassword.editTextView.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        // Each field gets its own ImageView because one view instance cannot be attached to two
        // parents.
        val iv = ImageView(this)
        iv.setImageResource(R.drawable.ic_eyes_close)
        binding.etPassword.addFuncView(
            listOf(PasswordFuncItem(iv) { view ->
                changePasswordVisible(
                    binding.etPassword.editTextView,
                    view as ImageView
                )
            })
        )
        binding.etPassword2.editTextView.setInputType(
            InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        )
        val iv2 = ImageView(this)
        iv2.setImageResource(R.drawable.ic_eyes_close)
        binding.etPassword2.addFuncView(
            listOf(PasswordFuncItem(iv2) { view ->
                changePasswordVisible(
                    binding.etPassword2.editTextView,
                    view as ImageView
                )
            })
        )
    }

    private fun initEvent() {
        // Each edit reruns PasswordVerify over the whole current text and sets all five rule
        // indicators (upper, lower, digit, special, length) from its result.
        binding.etPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                val info = ServerApi.PasswordVerify(p0.toString())
                binding.pvUpper.setSuffice(info.Upper)
                binding.pvLower.setSuffice(info.Lower)
                binding.pvNum.setSuffice(info.Number)
                binding.pvOther.setSuffice(info.Special)
                binding.pvLen.setSuffice(info.Length)
            }
        })
        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.tvSubmit.setOnClickListener {
            submit()
        }
        // A second watcher on the same field hides the first field's server tip as soon as the
        // user edits after a failed submit.
        binding.etPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                hidePsdTips()
            }
        })
        binding.etPassword2.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                hidePsdSureTips()
            }
        })
    }

    /**
     * Chooses SuperMainActivity for a super user, otherwise MainActivity; clearing the task means
     * Back cannot return to this screen.
     */
    private fun jumpMainPage() {
        val intent = Intent(
            this,
            if (App.isSuperUser) SuperMainActivity::class.java else MainActivity::class.java
        )
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun showPsdSureTips(msg: String?) {
        setVisibilityStatus(binding.llPasswordSureTips.llTips, true)
        binding.llPasswordSureTips.tvTips.text = msg
    }

    private fun showPsdTips(msg: String?) {
        setVisibilityStatus(binding.llPasswordTips.llTips, true)
        binding.llPasswordTips.tvTips.text = msg
    }

    private fun submit() {
        // Without network the submit stops here, before the keyboard is hidden or any request is
        // made.
        if (!checkNetWork(this)) return
        KeyboardUtils.hideSoftInput(this)
        lifecycleScope.launch {
            // Both texts are read on the main thread before the coroutine switches to IO, so the
            // view is never touched off the UI thread.
            val newPwd1 = binding.etPassword.text
            val newPwd2 = binding.etPassword2.text
            //开启协程来进行网络请求
            val response = withContext(Dispatchers.IO) {
                ServerApi.UserFirstUpdatePassword_NotAllowedInMainThread(newPwd1, newPwd2)
            }
            log(response.toString())
            // A null or empty ErrorMsg counts as success, whatever ErrorType holds.
            if (response.ErrorMsg.isNullOrEmpty()) {
                toastSuccess(this@FirstUpdatePasswordActivity, "修改密码成功")
                jumpMainPage()
            } else {
                // "ErrorTypeNewField" puts the message under the confirm field and
                // "ErrorTypeNewField0" under the first field; any other type shows nothing.
                when (response.ErrorType) {
                    "ErrorTypeToast" -> {
                        log(response.ErrorMsg)
                        toastError(this@FirstUpdatePasswordActivity, response.ErrorMsg)
                    }

                    "ErrorTypeNewField" -> {
                        showPsdSureTips(response.ErrorMsg)
                    }

                    "ErrorTypeNewField0" -> {
                        showPsdTips(response.ErrorMsg)
                    }
                }
            }
        }
    }

    /**
     * Sets the content first, then configures the fields, then wires the listeners, so the
     * listeners attach to fully set-up views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }
}
