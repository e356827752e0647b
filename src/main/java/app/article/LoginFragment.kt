/*
 * Shows one of two login forms, chosen by an integer passed to newInstance and read back in
 * onCreate, then checks the input, calls the server off the main thread and sends the user to the
 * next screen. Type 1 reveals the SMS block and needs a phone number plus a code. Type 2 reveals
 * the account block and needs a name plus a password. Field errors travel as a map keyed by field
 * name, which showError turns into tip rows; typing in a field hides its tip again. The code
 * button stays disabled during the request and then for a 60-second countdown that onDestroy
 * cancels.
 */
package app.article

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.LoginBinding
import app.download.changePasswordVisible
import app.download.checkNetWork
import app.download.getColorByID
import app.download.log
import app.download.setVisibilityStatus
import app.download.toastError
import app.ui.base.LayoutFragment
import app.widget.PasswordFuncItem
import com.priberel.cpo.App
import com.priberel.cpo.ui.FirstUpdatePasswordActivity
import com.priberel.cpo.ui.LoginActivity
import com.priberel.cpo.ui.MainActivity
import com.priberel.cpo.ui.RegisterActivity
import com.priberel.cpo.ui.admin.SuperMainActivity
import com.priberel.cpo.util.ClickUtils
import com.priberel.cpo.util.FragmentViewBindingProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginFragment : LayoutFragment(R.layout.login) {
    // 1: phone + SMS code login, 2: account + password login
    private var type = 0

    /**
     * Built from requireView(), so reading it before the fragment has a view throws; this is why
     * all setup runs from onViewCreated.
     */
    private val binding by FragmentViewBindingProperty { fragment: Fragment ->
        LoginBinding.bind(fragment.requireView())
    }

    /**
     * Runs for 60 seconds and ticks each second, showing whole seconds left (42,500 ms remaining
     * shows 42). onFinish restores the button's label, colour and enabled state.
     */
    private val countDownTimer = object :CountDownTimer(60000, 1000){
        override fun onFinish() {
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.setTextColor(getColorByID(requireActivity(), R.color.main_color))
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetCode.text = ("${millisUntilFinished / 1000}秒后重试")
        }

    }

    /**
     * Returns at once when there is no network. Otherwise it disables and greys the button while
     * the request runs. A non-empty ErrMsg restores the button and shows the message under the
     * "Code" key. Only a response with no ErrMsg starts the countdown, which keeps the button
     * disabled until it finishes.
     */
    private fun getCode(phone: String){
        if (!checkNetWork(requireActivity()))
            return
        lifecycleScope.launch {
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.text = "发送中..."
            binding.tvGetCode.setTextColor(0xFF999999.toInt())
            // The server call must not run on the main thread, so it runs on Dispatchers.IO. The
            // coroutine then resumes on the lifecycle scope's main dispatcher before touching
            // views.
            val resp = withContext(Dispatchers.IO){
                ServerApi.SendSms__NotAllowedInMainThread(
                    phone,
                    false)
            }
            if (!resp.ErrMsg.isNullOrEmpty()){
                binding.tvGetCode.text = "获取验证码"
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(getColorByID(requireActivity(), R.color.main_color))
                showError(mapOf("Code" to resp.ErrMsg))
                return@launch
            }
            countDownTimer.start()
        }
    }

    /**
     * Reveals the block for the current type and sets the input types of the phone and password
     * fields. The password field gets an eye icon, and each click on it calls
     * changePasswordVisible with the field and the clicked icon.
     */
    private fun initData() {
        if (type == 1) {
            binding.llSms.visibility = View.VISIBLE
        } else if (type == 2) {
            binding.llPassword.visibility = View.VISIBLE
        }
        binding.etPhone.editTextView.inputType = InputType.TYPE_CLASS_PHONE
        binding.etPassword
            .editTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val imageView = ImageView(context).apply {
            setImageResource(R.drawable.visible)
        }
        binding.etPassword
            .addFuncView(
                listOf(
                    PasswordFuncItem(view = imageView) {
                        changePasswordVisible(binding.etPassword.editTextView, it as ImageView)
                    }
                )
            )
    }

    /**
     * Wires the register link, the login button, the code button and one text watcher per field.
     * All of them read the type as set in onCreate.
     */
    private fun initEvent() {
        binding.tvRegister.setOnClickListener {
            startActivity(Intent(requireActivity(), RegisterActivity::class.java))
        }
        binding.tvLogin.setOnClickListener {
            // The tap is ignored whenever ClickUtils.isValid returns false, before any field is
            // checked.
            if (!ClickUtils.isValid(binding.tvLogin))
                return@setOnClickListener
            if (type == 1) {
                val phone = binding.etPhone.text
                val code = binding.etCode.text.toString()
                // Every field is checked before deciding, so all empty fields get their tips in
                // one pass; an empty phone and an empty code yield two entries.
                val errMap = mutableMapOf<String, String>()
                if (phone.isNullOrEmpty()) {
                    errMap["Phone"] = "请输入手机号"
                }
                if (code.isNullOrEmpty()) {
                    errMap["Code"] = "请输入验证码"
                }
                if (errMap.isEmpty()) {
                    // In SMS mode the code goes in login's password parameter, and login picks the
                    // phone endpoint from type.
                    login(phone, code)
                } else {
                    showError(errMap)
                }
            } else if (type == 2) {
                val accountName = binding.etAccountName.text
                val password = binding.etPassword.text
                val errMap = mutableMapOf<String, String>()
                if (accountName.isNullOrEmpty()) {
                    errMap["Account"] = "请输入用户名"
                }
                if (password.isNullOrEmpty()) {
                    errMap["Password"] = "请输入密码"
                }
                if (errMap.isEmpty()) {
                    login(accountName, password)
                } else {
                    showError(errMap)
                }
            }
        }
        // Only length is checked here: an empty field gives one tip, fewer than 11 characters
        // gives another, and 11 or more characters are sent as they are.
        binding.tvGetCode.setOnClickListener {
            val phone = binding.etPhone.text
            if (phone.isNullOrEmpty()) {
                showError(mapOf("Phone" to "请输入11位手机号"))
                return@setOnClickListener
            }
            if (phone.length < 11) {
                showError(mapOf("Phone" to "手机号无效"))
                return@setOnClickListener
            }
            getCode(binding.etPhone.text)
        }
        // Each watcher hides its own field's tip on any edit, so an error stays visible only until
        // the user changes that field.
        binding.etPhone.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llPhoneTips.llTips, false)
            }

        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCodeTips.llTips, false)
            }
        })
        binding.etAccountName.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llAccountTips.llTips, false)
            }

        })
        binding.etPassword.editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llPasswordTips.llTips, false)
            }
        })
    }

    /**
     * Both modes share this path: type picks the endpoint, and success means both ErrMsg and Error
     * are null or empty. On success the super-user flag is stored in App, and the matching user
     * view decides whether a forced password change comes first. On failure a non-empty Error map
     * takes precedence and goes to the tip rows, while ErrMsg is only toasted.
     */
    private fun login(name: String, password: String) {
        if (!checkNetWork(requireActivity()))
            return
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                if (type == 1)
                    ServerApi.UserLoginByPhone_NotAllowedInMainThread(
                        name,
                        password
                    )
                else ServerApi.UserLoginByAccount_NotAllowedInMainThread(
                    name,
                    password
                )
            }
            log(resp.toString())
            if (resp.ErrMsg.isNullOrEmpty() && resp.Error.isNullOrEmpty()) {
                val isAdmin = resp.IsSuperUser
                // isAdmin picks which nested view holds the user record, and the same choice is
                // repeated below for the account name.
                val needChangePassword = if (isAdmin) {
                    resp.SuperUserView.User.NeedChangePassword
                } else {
                    resp.UserView.User.NeedChangePassword
                }
                App.isSuperUser = isAdmin
                if (needChangePassword) {
                    log("login,NeedChangePassword:true")
                    // A required password change comes before every other route and leaves the
                    // current activity open. The account is passed to the next screen under the
                    // extra key "Account".
                    val intent = Intent(requireContext(), FirstUpdatePasswordActivity::class.java)
                    val account = if (resp.IsSuperUser) {
                        resp.SuperUserView.User.Account
                    } else {
                        resp.UserView.User.Account
                    }
                    intent.putExtra("Account", account)
                    startActivity(intent)
                    return@launch
                }
                // When LoginActivity needs a result, a normal user simply returns RESULT_OK. A
                // super user instead gets SuperMainActivity with CLEAR_TASK and NEW_TASK, which
                // removes every activity in the task beneath it.
                if ((requireActivity() as LoginActivity).isNeedResult) {
                    if (resp.IsSuperUser) {
						val intent =Intent(requireContext(), SuperMainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        requireActivity().finish()
						return@launch
                    }
					requireActivity().setResult(Activity.RESULT_OK)
					requireActivity().finish()
					return@launch
                }
                // Without a result request, the login screen is replaced by MainActivity or
                // SuperMainActivity, depending on IsSuperUser.
                val intent = Intent(
                    requireContext(), if (!resp.IsSuperUser) {
                        MainActivity::class.java
                    } else {
                        SuperMainActivity::class.java
                    }
                )
                startActivity(intent)
				requireActivity().finish()
				return@launch
            }
            // Error goes straight to showError, so its keys decide which tip row shows each
            // message.
            if (!resp.Error.isNullOrEmpty()) {
                showError(resp.Error)
                return@launch
            }
            if (!resp.ErrMsg.isNullOrEmpty()) {
                toastError(requireActivity(), resp.ErrMsg)
            }
        }
    }

    /**
     * Only "Phone" and "Account" are matched exactly; any other key falls to the second field of
     * the current mode. In mode 2, for example, a "Code" key fills the password tip. When two
     * entries map to the same row, the later one's text replaces the earlier one's.
     */
    private fun showError(error: Map<String, String>) {
        if (type == 1) {
            for (pair in error) {
                if (pair.key == "Phone") {
                    setVisibilityStatus(binding.llPhoneTips.llTips, true)
                    binding.llPhoneTips.tvTips.text = pair.value
                } else {
                    setVisibilityStatus(binding.llCodeTips.llTips, true)
                    binding.llCodeTips.tvTips.text = pair.value
                }
            }
        } else if (type == 2) {
            for (pair in error) {
                if (pair.key == "Account") {
                    setVisibilityStatus(binding.llAccountTips.llTips, true)
                    binding.llAccountTips.tvTips.text = pair.value
                } else {
                    setVisibilityStatus(binding.llPasswordTips.llTips, true)
                    binding.llPasswordTips.tvTips.text = pair.value
                }
            }
        }
    }

    /**
     * Reads the mode before the view exists, so initData and the listeners see it; without
     * arguments, type stays 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("param1")
        }
    }

    /**
     * Stores the mode under "param1", the key onCreate reads. Unlike a constructor value, fragment
     * arguments are restored when the fragment is recreated.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: Int): LoginFragment {
            val fragment = LoginFragment()
            val bundle = Bundle()
            bundle.putInt("param1", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cancelling the countdown stops further ticks from reaching the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    /**
     * initData runs first, so the fields are configured before the listeners are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }
}
