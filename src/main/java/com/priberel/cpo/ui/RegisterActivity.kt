/*
 * Drives a four-step company registration form inside one activity, showing one step card at a
 * time and tracking the position in curStep. Steps 1 and 2 are each sent to the server and advance
 * only when the reply carries neither a field-error map nor a message; step 3 advances without a
 * request; step 4 checks required fields from all steps and then sends one full request built from
 * all of them. Field errors, whether found locally or returned by the server, go through
 * showError, which maps keys to tip views. Every text change hides its field's tip and recomputes
 * whether the forward button is enabled. Products are edited in a RecyclerView wrapped with a
 * header holding the address and industry fields and a footer that appends rows, and industries
 * are chosen in a popup and stored as comma-joined text.
 */
package com.priberel.cpo.ui

import app.ui.adapter.CheckableAdapter
import app.ui.adapter.HeaderAdapter
import app.ui.adapter.ProductAdapter
import app.ui.adapter.ToggleItem
import app.ui.adapter.addHeaderOrFooter
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.ServerApi
import api.ServerApi.CompanyUserBaseReq
import api.ServerApi.Product
import api.ServerApi.RegisterStep1Req
import api.ServerApi.RegisterStep2Req
import app.R
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.priberel.cpo.base.BaseActivity
import app.databinding.AddProductBinding
import app.databinding.AddressEditBinding
import app.databinding.CompanyRegisterBinding
import databinding.IndustryPopupBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.PromptConfig
import app.download.checkNetWork
import app.download.createPromptWindow
import app.download.getColorByID
import app.download.getRootView
import app.download.log
import app.download.setVisibilityStatus
import app.download.showAsDropDown2
import app.download.toast
import app.download.toastError
import app.download.toastSuccess

/**
 * Registration screen; both the back arrow and the system back key go through the exit
 * confirmation rather than finishing directly.
 */
class RegisterActivity : BaseActivity() {
    /**
     * Header row of the product list; its address and industry fields belong to step 2 and are
     * read again by the final submit.
     */
    private lateinit var productHeaderBinding: AddressEditBinding
    /**
     * Footer row of the product list, whose add button appends an empty Product.
     */
    private lateinit var productFooterBinding: AddProductBinding
    /**
     * Choices offered in the industry popup; each entry's text is joined into tvIndustry and later
     * split back on commas into IndustryTypeList, so an entry must not contain a comma.
     */
    private val industryList = arrayOf(
        "IDC",
        "社交",
        "论坛",
        "电商",
        "游戏",
        "音视频",
        "新媒体",
        "区块链",
        "互联网教育",
        "互联网金融",
        "互联网安全",
        "网络租赁",
        "人脸识别",
        "人工智能",
        "物联网",
        "文库",
        "大数据",
        "其他",
    )
    /**
     * Holds the editable product rows; its allData is sent as ProductList and is also checked for
     * empty names.
     */
    private val adapter = ProductAdapter()
    /**
     * Backs the industry popup; its selected flags are rebuilt from tvIndustry each time the popup
     * opens.
     */
    private val industryAdapter = CheckableAdapter()

    /**
     * Request code matched in onActivityResult to the image picker started by startPickPhoto.
     */
    private val REQUEST_CODE_PHOTO = 1
    /**
     * Base64 of the compressed logo, written by processPhoto on a background thread; it stays
     * empty until a photo is picked and encoding finishes, and submit sends whatever it holds at
     * that moment.
     */
    var logoBase64 = ""

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { CompanyRegisterBinding.inflate(layoutInflater) }

    /**
     * Current step, 1 to 4; the forward and back buttons, showStep and setForwardEnable all branch
     * on it.
     */
    private var curStep = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // initData must run before initEvent, since initEvent attaches listeners to the header and
        // footer bindings that initData inflates.
        initData()
        initEvent()
    }

    private fun initData() {
        productHeaderBinding = AddressEditBinding.inflate(LayoutInflater.from(this))
        // Inflated with no parent, so the root gets no layout params; they are set here to full
        // width and wrapped height.
        productHeaderBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        productFooterBinding = AddProductBinding.inflate(LayoutInflater.from(this))
        productFooterBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Shows step 1 and sets the forward button state before any listener is attached.
        showStep(curStep)

        binding.rv.layoutManager = LinearLayoutManager(this)
        // The product adapter is wrapped so the header sits above the product rows and the footer
        // below them.
        binding.rv.adapter =
            addHeaderOrFooter(
                adapter,
                HeaderAdapter(productHeaderBinding.root),
                HeaderAdapter(productFooterBinding.root)
            )
        // Starts the list with one blank product, so step 2 begins with a name to fill in and its
        // button stays disabled until that name is typed.
        adapter.add(Product())

        // Every industry starts unselected; marks are restored from tvIndustry when the popup
        // opens.
        val tempList = ArrayList<ToggleItem>()
        industryList.forEach {
            tempList.add(ToggleItem(false, it))
        }
        industryAdapter.refresh(tempList)
    }

    private fun initEvent() {
        binding.ivUserLogo.setOnClickListener {
            startPickPhoto()
        }

        binding.ivBack.setOnClickListener {
            showExitWindow()
        }
        // Appends a blank product row; its name is required by the step-2 button check and by
        // submit.
        productFooterBinding.rlAddProduct.setOnClickListener {
            adapter.add(Product())
        }

        // Recomputes the forward button whenever a product name is edited; the callback's two
        // arguments are not used.
        adapter.productNameTextChange = { _, _ ->
            setForwardEnable()
        }

        // Requests an SMS code for the security contact's phone as currently typed; getCode
        // validates it first.
        binding.tvGetCode.setOnClickListener {
            getCode(binding.etHeadOfSecurityPhone.text.toString())
        }

        // Hides the SMS-code tip as soon as the code text changes.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llSmsTips.llTips, false)
            }

        })

        // Each field watcher below hides that field's error tip on any edit and recomputes the
        // forward button, so a shown tip stays until the user changes the field.
        binding.etCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyNameTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etCompanyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyCodeTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etRegisterAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llRegisterAddressTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etCompanyPersonInCharge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyPersonInChargeTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llUserNameTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etHeadOfSecurity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llHeadOfSecurityTips.llTips, false)
                setForwardEnable()
            }
        })

        binding.etHeadOfSecurityPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llHeadOfSecurityPhoneTips.llTips, false)
                setForwardEnable()
            }
        })

        // The address field lives in the product-list header, so its tip view is on
        // productHeaderBinding.
        productHeaderBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(productHeaderBinding.llAddressTips.llTips, false)
                setForwardEnable()
            }
        })

        // Clears the SMS tip and recomputes the forward button, since the code is one of the
        // step-4 required fields.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llSmsTips.llTips, false)
                setForwardEnable()
            }
        })

        productHeaderBinding.tvIndustry.setOnClickListener {
            showIndustryWindow()
        }

        productHeaderBinding.tvIndustry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setForwardEnable()
            }
        })

        // Steps 1 and 2 advance only after the server accepts them, step 3 advances without a
        // request, and step 4 sends the full registration; any other curStep value does nothing.
        binding.tvStepForward.setOnClickListener {
            when (curStep) {
                1 -> {
                    submitStep1()
                }
                2 -> {
                    submitStep2()
                }
                3 -> {
                    ++curStep
                    showStep(curStep)
                }
                4 -> {
                    submit()
                }
            }
        }

        // showStep hides this button on step 1, which keeps this handler from taking curStep below
        // 1.
        binding.tvStepBack.setOnClickListener {
            --curStep
            showStep(curStep)
        }
    }

    private fun submitStep1() {
        // Returns without a request when checkNetWork reports no network.
        if (!checkNetWork(this)) {
            return
        }
        KeyboardUtils.hideSoftInput(this@RegisterActivity)
        val req = RegisterStep1Req()
        req.EnterpriseName = binding.etCompanyName.text.toString().trim()
        req.UniformCreditCode = binding.etCompanyCode.text.toString().trim()
        req.EnterpriseLegalPerson = binding.etCompanyPersonInCharge.text.toString().trim()
        req.RegisterAddr = binding.etRegisterAddress.text.toString().trim()
        // The request runs on the IO dispatcher and the reply is handled back on the main thread
        // in lifecycleScope, so the handling is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UserRegisterStep1_NotAllowedInMainThread(req)
            }
            log("RegisterActivity:$resp")
            val error = resp.Error
            // A field-error map in Error takes precedence over ErrMsg, and the step advances only
            // when both are empty; for example an Error holding UniformCreditCodeIllegal skips the
            // advance and opens the mismatch prompt through showError.
            if (error.isNullOrEmpty() && resp.ErrMsg.isNullOrEmpty()) {
                ++curStep
                showStep(curStep)
            } else if (!error.isNullOrEmpty()) {
                showError(error)
            } else if (!resp.ErrMsg.isNullOrEmpty()) {
                toastError(this@RegisterActivity, resp.ErrMsg)
            }
        }
    }

    private fun submitStep2() {
        if (!checkNetWork(this)) {
            return
        }
        KeyboardUtils.hideSoftInput(this@RegisterActivity)
        val req = RegisterStep2Req()
        // The industry text is comma-joined, so "A,,B" becomes [A, B] once empty pieces are
        // dropped, and an empty text gives an empty array.
        val industry = productHeaderBinding.tvIndustry.text.toString()
        req.IndustryTypeList = if (industry.isNotEmpty()) {
            industry.split(",").filter {
                it.isNotEmpty()
            }.toTypedArray()
        } else {
            arrayOf()
        }
        req.EnterpriseAddr = productHeaderBinding.etAddress.text.toString().trim()
        // Sends every product row as it stands; the step-2 button check already required each row
        // to have a name.
        req.ProductList = adapter.allData.toTypedArray()
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UserRegisterStep2_NotAllowedInMainThread(req)
            }
            val error = resp.Error
            if (error.isNullOrEmpty() && resp.ErrMsg.isNullOrEmpty()) {
                ++curStep
                showStep(curStep)
            } else if (!error.isNullOrEmpty()) {
                showError(error)
            } else if (!resp.ErrMsg.isNullOrEmpty()) {
                toastError(this@RegisterActivity, resp.ErrMsg)
            }
        }
    }

    private fun startPickPhoto() {
        // Picks an image from external media; the result comes back to onActivityResult under
        // REQUEST_CODE_PHOTO.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, REQUEST_CODE_PHOTO)
    }

    override fun onBackPressed() {
        // System back asks for confirmation through the exit prompt instead of finishing at once.
        showExitWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the SMS countdown so its callbacks no longer update the views after destroy.
        countDownTimer.cancel()
    }

    /**
     * Shows only the card for the given step, sets the button label and a progress of 25 per step
     * (step 3 gives 75) and hides back on step 1; any other value changes no visibility but still
     * recomputes the button.
     */
    private fun showStep(step: Int) {
        when (step) {
            1 -> {
                binding.tvStepForward.text = "下一步"
                setVisibilityStatus(binding.tvStepBack, false)
                setVisibilityStatus(binding.cdStep1, true)
                setVisibilityStatus(binding.cdStep2, false)
                setVisibilityStatus(binding.cdStep3, false)
                setVisibilityStatus(binding.cdStep4, false)
                binding.pgView.setProgress(25)
            }
            2 -> {
                binding.tvStepForward.text = "下一步"
                setVisibilityStatus(binding.tvStepBack, true)
                setVisibilityStatus(binding.cdStep1, false)
                setVisibilityStatus(binding.cdStep2, true)
                setVisibilityStatus(binding.cdStep3, false)
                setVisibilityStatus(binding.cdStep4, false)
                binding.pgView.setProgress(50)
            }
            3 -> {
                binding.tvStepForward.text = "下一步"
                setVisibilityStatus(binding.tvStepBack, true)
                setVisibilityStatus(binding.cdStep1, false)
                setVisibilityStatus(binding.cdStep2, false)
                setVisibilityStatus(binding.cdStep3, true)
                setVisibilityStatus(binding.cdStep4, false)
                binding.pgView.setProgress(75)
            }
            4 -> {
                binding.tvStepForward.text = "提交"
                setVisibilityStatus(binding.tvStepBack, true)
                setVisibilityStatus(binding.cdStep1, false)
                setVisibilityStatus(binding.cdStep2, false)
                setVisibilityStatus(binding.cdStep3, false)
                setVisibilityStatus(binding.cdStep4, true)
                binding.pgView.setProgress(100)
            }
        }
        // setForwardEnable reads curStep, not step, so callers set curStep before calling
        // showStep.
        setForwardEnable()
    }

    /**
     * Rebuilds the whole registration from the fields of all four steps and checks required values
     * locally before any request is sent.
     */
    private fun submit() {
        if (!checkNetWork(this)) {
            return
        }
        KeyboardUtils.hideSoftInput(this@RegisterActivity)
        val req = CompanyUserBaseReq()
        req.Account = binding.etUserName.text.toString().trim()

        req.ConnectorName = binding.etHeadOfSecurity.text.toString().trim()
        req.ConnectorPhone = binding.etHeadOfSecurityPhone.text.toString().trim()
        req.EnterpriseName = binding.etCompanyName.text.toString().trim()
        // Empty if no photo was picked or its encoding has not finished yet.
        req.LogoBase64 = logoBase64
        req.UniformCreditCode = binding.etCompanyCode.text.toString().trim()
        req.EnterpriseLegalPerson = binding.etCompanyPersonInCharge.text.toString().trim()
        val industry = productHeaderBinding.tvIndustry.text.toString()
        req.IndustryTypeList = if (industry.isNotEmpty()) {
            industry.split(",").filter {
                it.isNotEmpty()
            }.toTypedArray()
        } else {
            arrayOf()
        }
        req.EnterpriseAddr = productHeaderBinding.etAddress.text.toString().trim()
        req.RegisterAddr = binding.etRegisterAddress.text.toString().trim()
        req.ProductList = adapter.allData.toTypedArray()
        req.CompanyDesc = binding.etCompanyProfile.text.toString().trim()
        req.SmsCode = binding.etCode.text.toString().trim()

        // Keys match those showError understands, so local and server errors share one display
        // path.
        val map = mutableMapOf<String, String>()
        if (req.Account.isNullOrEmpty()) {
            map["Account"] = "请输入用户名"
        }
        if (req.ConnectorName.isNullOrEmpty()) {
            map["ConnectorName"] = "请输入安全负责人"
        }
        if (req.ConnectorPhone.isNullOrEmpty()) {
            map["ConnectorPhone"] = "请输入安全负责人电话"
        } else {
            // Only length is checked: a 7-character entry gives the format error, while 11 or more
            // characters pass.
            if (req.ConnectorPhone.length < 11) {
                map["ConnectorPhone"] = "手机号格式错误"
            }
        }
        if (req.EnterpriseName.isNullOrEmpty()) {
            map["EnterpriseName"] = "请输入企业名称"
        }
        if (req.UniformCreditCode.isNullOrEmpty()) {
            map["UniformCreditCode"] = "请输入统一社会信用代码"
        }
        if (req.EnterpriseLegalPerson.isNullOrEmpty()) {
            map["EnterpriseLegalPerson"] = "请输入企业负责人"
        }
        if (req.EnterpriseAddr.isNullOrEmpty()) {
            map["EnterpriseAddr"] = "请输入实际办公地址"
        }
        if (req.SmsCode.isNullOrEmpty()) {
            map["SmsCode"] = "请输入6位数字验证码"
        }
        // Product keys carry the row index, so an empty name at row 2 gives "2)ProductName", which
        // showError parses back to 2.
        adapter.allData.toTypedArray().forEachIndexed { index, product ->
            if (product.Name.isNullOrEmpty()) {
                map["$index)ProductName"] = "请输入产品名称"
            }
        }

        // Any local error stops here with its tips shown, and no request is sent.
        if (map.isNotEmpty()) {
            showError(map)
            return
        }

        registerUser(req)
    }

    /**
     * Sends the full registration; on success it shows a toast and leaves for MainActivity,
     * otherwise it shows the Error map or, when that is empty, the ErrMsg toast.
     */
    private fun registerUser(req: CompanyUserBaseReq) {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UserRegister_NotAllowedInMainThread(req)
            }
            log("RegisterActivity:$resp")
            val error = resp.Error
            if (error.isNullOrEmpty() && resp.ErrMsg.isNullOrEmpty()) {
                toastSuccess(this@RegisterActivity, "注册申请已提交")
                jumpMainPage()
            } else if (!error.isNullOrEmpty()) {
                showError(error)
            } else if (!resp.ErrMsg.isNullOrEmpty()) {
                toastError(this@RegisterActivity, resp.ErrMsg)
            }
        }
    }

    private fun jumpMainPage() {
        // MainActivity is started before this activity finishes, and the transition override comes
        // after finish so it applies to this exit: no enter animation and activity_exit for
        // leaving.
        startActivity(Intent(this@RegisterActivity, MainActivity::class.java))
        finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(
            0, R.anim.activity_exit
        )
    }

    /**
     * Only a successful result for the photo request is handled, so a cancelled pick leaves the
     * current logo unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == RESULT_OK) {
            processPhoto(data)
        }
    }

    private fun processPhoto(data: Intent?) {
        // Returns without change when the picker gave no result Intent.
        if (data == null) {
            return
        }
        // Decodes the full-size bitmap from the picked content URI.
        val bitmap =
            MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)
        // A bitmap whose allocation reaches 50,000,000 bytes is rejected with a toast and is
        // neither shown nor encoded.
        if (bitmap.allocationByteCount < 50000000) {
            // The circle-cropped preview is set at once, before compression finishes.
            Glide.with(this).load(bitmap).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivUserLogo)
            //压缩图片
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    // compressByQuality lowers quality toward a limit of 200 * 1024 = 204,800
                    // bytes, and the resulting bytes, not the bitmap, are Base64-encoded into
                    // logoBase64.
                    val compressBmp = ImageUtils.compressByQuality(bitmap, 200 * 1024L)
                    log("bytes.size:${compressBmp.size}")
                    logoBase64 = EncodeUtils.base64Encode2String(compressBmp)
                }
            }
        } else {
            toastError(this, "图片太大")
        }
    }

    /**
     * Enables the forward button only when the current step's required fields are non-empty; it
     * runs after each watched text change and at the end of showStep.
     */
    private fun setForwardEnable() {
        val enable = when (curStep) {
            1 -> {
                binding.etCompanyName.text.isNotEmpty() &&
                        binding.etCompanyCode.text.isNotEmpty() &&
                        binding.etCompanyPersonInCharge.text.isNotEmpty() &&
                        binding.etRegisterAddress.text.isNotEmpty()
            }
            2 -> {
                // True when no product has an empty Name, and also with an empty product list.
                val allProductsNamed = adapter.allData.none { it.Name.isNullOrEmpty() }
                // Product names are read from the adapter data, not from views, so rows scrolled
                // off screen still count.
                productHeaderBinding.etAddress.text.isNotEmpty() && allProductsNamed
            }
            3 -> {
                // Step 3 has no required field, so forward is always enabled there.
                true
            }
            4 -> {
                // Only emptiness is checked here; the phone length rule is applied by submit and
                // getCode.
                binding.etUserName.text.isNotEmpty() &&
                        binding.etHeadOfSecurity.text.isNotEmpty() &&
                        binding.etHeadOfSecurityPhone.text.isNotEmpty() &&
                        binding.etCode.text.isNotEmpty()
            }
            else -> {
                // Any curStep outside 1 to 4 disables the button.
                false
            }
        }

        binding.tvStepForward.isEnabled = enable
    }

    /**
     * Runs 60 seconds with a tick each second; it is created with the activity and restarted by
     * each successful SMS send.
     */
    private val countDownTimer = object : CountDownTimer((60 * 1000), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds left, so 42,500 ms remaining gives 42.
            binding.tvGetCode.text = "${millisUntilFinished / 1000}秒后重试"
        }

        override fun onFinish() {
            // Restores the label, re-enables the button and resets its color, the same state
            // getCode restores after a failed send.
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.isEnabled = true
            binding.tvGetCode.setTextColor(getColorByID(this@RegisterActivity, R.color._32D2B3))
        }
    }

    /**
     * Validates the phone locally, then sends the SMS code; the button is disabled while sending
     * and stays disabled through the countdown when the send succeeds.
     */
    private fun getCode(phoneNum: String) {
        val map = mutableMapOf<String, String>()
        if (phoneNum.isEmpty()) {
            map["ConnectorPhone"] = "请输入安全负责人电话"
        } else if (phoneNum.length < 11) {
            map["ConnectorPhone"] = "手机号格式错误"
        }

        if (map.isNotEmpty()) {
            showError(map)
            return
        }

        // The network is checked only after local validation, so format errors show even offline.
        if (!checkNetWork(this)) {
            return
        }

        lifecycleScope.launch {
            // Disabling the button first blocks repeat taps while the request is running.
            binding.tvGetCode.isEnabled = false
            binding.tvGetCode.text = "发送中..."
            binding.tvGetCode.setTextColor(-0x666667)
            val resp = withContext(Dispatchers.IO) {
                ServerApi.SendSms__NotAllowedInMainThread(phoneNum, true)
            }
            // Success here is judged by ErrMsg alone.
            if (resp.ErrMsg.isNullOrEmpty()) {
                countDownTimer.start()
            } else {
                binding.tvGetCode.text = "获取验证码"
                binding.tvGetCode.isEnabled = true
                binding.tvGetCode.setTextColor(getColorByID(this@RegisterActivity, R.color._32D2B3))
                toast(resp.ErrMsg)
            }
        }
    }

    /**
     * Shown for a UniformCreditCodeIllegal error; the positive action sets curStep to 2 and shows
     * that step, so the user can go on without step 1 being accepted.
     */
    private fun showCodeError() {
        val config = PromptConfig()
        config.setTitleText("信息异常，是否继续")
        config.setContentText("经第三方核验，企业名称与社会统一信用代码不匹配")
        config.setIconRes(0)
        config.setPositiveText("继续")
        config.setNegativeText("取消")
        config.setPositiveClickFunc {
            curStep = 2
            showStep(curStep)
        }
        createPromptWindow(this, config).showAtLocation(
            getRootView(
                this
            ), Gravity.CENTER, 0, 0
        )
    }

    /**
     * Shows a tip for each known key present in map and ignores unknown keys, except keys
     * containing ")ProductName", which go to the product adapter.
     */
    private fun showError(map: Map<String, String>) {
        if (map.containsKey("EnterpriseName")) {
            setVisibilityStatus(binding.llCompanyNameTips.llTips, true)
            binding.llCompanyNameTips.tvTips.text = map["EnterpriseName"]
        }
        if (map.containsKey("ConnectorName")) {
            setVisibilityStatus(binding.llHeadOfSecurityTips.llTips, true)
            binding.llHeadOfSecurityTips.tvTips.text = map["ConnectorName"]
        }
        if (map.containsKey("ConnectorPhone")) {
            setVisibilityStatus(binding.llHeadOfSecurityPhoneTips.llTips, true)
            binding.llHeadOfSecurityPhoneTips.tvTips.text = map["ConnectorPhone"]
        }
        if (map.containsKey("Account")) {
            setVisibilityStatus(binding.llUserNameTips.llTips, true)
            binding.llUserNameTips.tvTips.text = map["Account"]
        }
        if (map.containsKey("UniformCreditCode")) {
            setVisibilityStatus(binding.llCompanyCodeTips.llTips, true)
            binding.llCompanyCodeTips.tvTips.text = map["UniformCreditCode"]
        }
        // This key opens the mismatch prompt rather than a field tip.
        if (map.containsKey("UniformCreditCodeIllegal")) {
            showCodeError()
        }
        if (map.containsKey("EnterpriseLegalPerson")) {
            setVisibilityStatus(binding.llCompanyPersonInChargeTips.llTips, true)
            binding.llCompanyPersonInChargeTips.tvTips.text = map["EnterpriseLegalPerson"]
        }
        if (map.containsKey("EnterpriseAddr")) {
            setVisibilityStatus(productHeaderBinding.llAddressTips.llTips, true)
            productHeaderBinding.llAddressTips.tvTips.text = map["EnterpriseAddr"]
        }
        if (map.containsKey("RegisterAddr")) {
            setVisibilityStatus(binding.llRegisterAddressTips.llTips, true)
            binding.llRegisterAddressTips.tvTips.text = map["RegisterAddr"]
        }
        if (map.containsKey("SmsCode")) {
            setVisibilityStatus(binding.llSmsTips.llTips, true)
            binding.llSmsTips.tvTips.text = map["SmsCode"]
        }
        // Clears earlier product errors before this map's product errors are added.
        adapter.clearError()
        //产品名称错误的键形如 "0)ProductName"，前缀为产品下标
        for (key in map.keys) {
            if (key.contains(")ProductName")) {
                // The prefix must be a plain integer, as submit builds it, because toInt throws
                // otherwise.
                val index = key.split(")ProductName")[0].toInt()
                val value = map[key] ?: continue
                adapter.addError(index, value)
            }
        }
    }

    /**
     * Opens a multi-select industry popup below tvIndustry; only the confirm action writes the
     * selection back, as comma-joined text.
     */
    private fun showIndustryWindow() {
        val value = productHeaderBinding.tvIndustry.text.toString()
        // Marks left from a popup closed without confirming are cleared first.
        industryAdapter.clearSelected()
        // Re-marks items whose text exactly matches a piece of the current text; pieces with no
        // match are skipped.
        if (value.isNotEmpty()) {
            value.split(",")
                .filter { it.isNotEmpty() }
                .forEach { s ->
                    industryAdapter.getAllData().firstOrNull {
                        it.text == s
                    }?.selected = true
                }
            industryAdapter.notifyDataSetChanged()
        }
        //隐藏输入法
        KeyboardUtils.hideSoftInput(this)
        // A new popup and binding are made on each opening, while the adapter is shared between
        // openings.
        val popupBinding = IndustryPopupBinding.inflate(layoutInflater)
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupBinding.rv.layoutManager = LinearLayoutManager(this)
        popupBinding.rv.adapter = industryAdapter
        // Clear empties both the marks and the text at once and leaves the popup open.
        popupBinding.tvClear.setOnClickListener {
            industryAdapter.clearSelected()
            productHeaderBinding.tvIndustry.text = ""
        }
        // Confirm writes the selected items in list order, so items A and B give "A,B", and the
        // text change fires tvIndustry's watcher.
        popupBinding.tvSure.setOnClickListener {
            popupWindow.dismiss()
            val data = industryAdapter.getAllData().filter { it.selected }
            val str = data.joinToString(",") { it.text }
            productHeaderBinding.tvIndustry.text = str
        }
        //设置可以获取焦点
        popupWindow.isFocusable = true
        popupWindow.showAsDropDown2(
            productHeaderBinding.tvIndustry,
            20
        )
    }

    /**
     * Asks before leaving registration; only the positive action finishes the activity, through
     * finishWithTranslateOut.
     */
    private fun showExitWindow() {
        val config = PromptConfig()
        config.setTitleText("是否退出注册流程")
        config.setContentText("")
        config.setIconRes(R.drawable.attestation_ic_exit)
        config.setPositiveTextBg(R.drawable.bg_button_middle)
        config.setPositiveText("退出")
        config.setNegativeText("取消")
        config.setPositiveClickFunc {
            finishWithTranslateOut()
        }
        createPromptWindow(this, config).showAtLocation(
            getRootView(
                this
            ), Gravity.CENTER, 0, 0
        )
    }
}
