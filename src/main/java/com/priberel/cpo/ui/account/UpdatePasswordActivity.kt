/*
 * Lets a user change their password. It shows the account name from the launching intent, two
 * masked password fields with a visibility toggle, and five rule indicators that are re-checked on
 * every edit of the new password. Submitting sends the old and new passwords to the server off the
 * main thread. A null reply closes the screen with RESULT_OK; an error is routed by its type to an
 * inline tip under the old or new field, or to a toast. Editing either field hides that field's
 * tip again.
 */
package com.priberel.cpo.ui.account

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.PasswordChangeBinding
import app.download.changePasswordVisible
import app.download.log
import app.download.toastError
import app.download.toastSuccess
import com.blankj.utilcode.util.KeyboardUtils
import app.widget.PasswordFuncItem
import com.priberel.cpo.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//修改密码
class UpdatePasswordActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later view
     * lookup goes through this same instance.
     */
    private val binding by lazy { PasswordChangeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData and initEvent each add a watcher to the new-password field, so every edit both
        // hides its tip and refreshes the five indicators.
        initData()
        initEvent()
    }

    /**
     * 初始化页面数据
     */
    private fun initData() {
        // If the extra is absent, this is null and the name view shows empty text.
        val userName = intent.getStringExtra("AccountName")
        binding.tvUserName.text = userName

        // Each indicator gets a pattern label and a caption here; its met or unmet state is set
        // later by setSuffice in initEvent.
        binding.pvUpper.setContentText("A-Z", "大写字母")
        binding.pvLower.setContentText("a-z", "小写字母")
        binding.pvNum.setContentText("0-9", "数字")
        binding.pvOther.setContentText("!-+", "特殊符号")
        binding.pvLen.setContentText("8+", "密码位数")

        // Text class plus password variation starts the field masked, matching the pw_hide icon
        // added below.
        binding.etPassword.editTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The block receives the tapped view, cast back to ImageView, so changePasswordVisible can
        // switch both the field's masking and the icon.
        binding.etPassword.addFuncView(
            listOf(
                PasswordFuncItem(
                    ImageView(this).apply { this.setImageResource(R.drawable.pw_hide) },
                    block = {
                        changePasswordVisible(binding.etPassword.editTextView, it as ImageView)
                    }
                )
            )
        )

        binding.etNewPassword.editTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding.etNewPassword.addFuncView(
            listOf(
                PasswordFuncItem(
                    ImageView(this).apply { this.setImageResource(R.drawable.pw_hide) },
                    block = {
                        changePasswordVisible(binding.etNewPassword.editTextView, it as ImageView)
                    }
                )
            )
        )

        binding.etPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Clears a server error shown under the old-password field as soon as the user edits
            // it.
            override fun afterTextChanged(s: Editable?) {
                hideOldPsdTips()
            }

        })

        binding.etNewPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                hideNewPsdTips()
            }

        })

        // Scrolling by the ScrollView's own height reaches the end of its content; returning false
        // leaves the touch unconsumed, so the EditText still takes focus and places the cursor.
        binding.etNewPassword.editTextView.setOnTouchListener { view, motionEvent ->
            binding.sv.postDelayed({
                binding.sv.smoothScrollTo(0, binding.sv.height)
            }, 100)
            false
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        binding.etNewPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Re-evaluated on the whole current text each time, so indicators follow deletions as
            // well as additions.
            override fun afterTextChanged(s: Editable?) {
                val verify = ServerApi.PasswordVerify(s.toString())
                binding.pvUpper.setSuffice(verify.Upper)
                binding.pvLower.setSuffice(verify.Lower)
                binding.pvNum.setSuffice(verify.Number)
                binding.pvOther.setSuffice(verify.Special)
                binding.pvLen.setSuffice(verify.Length)
            }
        })

        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }
        binding.tvSubmit.setOnClickListener {
            submit()
        }
    }
    private fun hideOldPsdTips() {
        binding.llOldPsdTips.visibility = View.INVISIBLE
    }
    private fun hideNewPsdTips() {
        binding.llNewPsdTips.visibility = View.INVISIBLE
    }
    private fun showOldPsdTips(text: String?) {
        binding.llOldPsdTips.visibility = View.VISIBLE
        binding.tvOldTips.text = text
    }
    private fun showNewPsdTips(text: String?) {
        binding.llNewPsdTips.visibility = View.VISIBLE
        binding.tvNewPsdTips.text = text
    }
    private fun submit() {
        // Hides the keyboard before the request so tips and toasts are not covered.
        KeyboardUtils.hideSoftInput(this)
        lifecycleScope.launch {

            // Both values are read on the main thread, before the switch to the IO dispatcher.
            val oldPsd = binding.etPassword.text
            val newPsd = binding.etNewPassword.text

            // Runs on the IO dispatcher because the call must not run on the main thread; a null
            // result means the change succeeded.
            val errResp = withContext(Dispatchers.IO) { ServerApi.ModifyUserPassword__NotAllowedInMainThread(oldPsd, newPsd) }
            if (errResp == null) {
                toastSuccess(this@UpdatePasswordActivity, "修改密码成功")
                // Tells the launching screen that the change went through before this one closes.
                setResult(Activity.RESULT_OK)
                finishWithTranslateOut()
            } else {
                // A field error shows its own tip and hides the other one, so at most one inline
                // tip is visible; a toast error leaves both tips as they were.
                when (errResp.ErrorType) {
                    "ErrorTypeNewField" -> {
                        showNewPsdTips(errResp.ErrorMsg)
                        hideOldPsdTips()
                    }
                    "ErrorTypeOriginField" -> {
                        showOldPsdTips(errResp.ErrorMsg)
                        hideNewPsdTips()
                    }
                    "ErrorTypeToast" -> {
                        log(errResp.ErrorMsg)
                        toastError(this@UpdatePasswordActivity, errResp.ErrorMsg)
                    }
                }
            }
        }
    }
}
