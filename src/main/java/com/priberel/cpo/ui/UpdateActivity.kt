/*
 * Runs a company account form in two modes, registering a new account or editing the current one,
 * chosen by the "Update" extra that initData reads. onCreate sets the layout, then initData
 * prepares the product list and industry options and, when editing, loads the account; initEvent
 * then wires clicks and text watchers. submit copies the fields into a CompanyUserBaseReq and
 * checks them into a map keyed by field name. It then either shows that map through showError or
 * sends the request to registerUser or updateUserInfo, whose server Error map goes through the
 * same showError. Server calls run on Dispatchers.IO inside lifecycleScope and update views back
 * on the main thread.
 */
package com.priberel.cpo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import api.ServerApi
import app.R
import app.ui.adapter.CheckableAdapter
import app.ui.adapter.ProductEditAdapter
import app.ui.adapter.ToggleItem
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.priberel.cpo.base.BaseActivity
import app.databinding.CompanyProfileBinding
import databinding.IndustryPopupBinding
import app.download.checkNetWork
import app.download.getColorByID
import app.download.log
import app.download.setVisibilityStatus
import app.download.showAsDropDown2
import app.download.showCircleLogo
import app.download.toast
import app.download.toastError
import app.download.toastSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateActivity : BaseActivity() {
    /**
     * Fixed industry options. initData turns each one into an unselected ToggleItem, and
     * selections are matched back to them by exact text, so a label from the server that is not in
     * this array is never ticked in the popup.
     */
    private val industryList = arrayOf(
        "IDC", "社交", "论坛", "电商", "游戏", "音视频", "新媒体", "区块链", "互联网教育", "互联网金融",
        "互联网安全", "网络租赁", "人脸识别", "人工智能", "物联网", "文库", "大数据", "其他"
    )
    /**
     * Request code passed to startActivityForResult by startPickPhoto; onActivityResult only
     * handles results that carry this value.
     */
    private val REQUEST_CODE_PHOTO = 1
    private val binding by lazy { CompanyProfileBinding.inflate(layoutInflater) }
    private val adapter = ProductEditAdapter()
    private val industryAdapter = CheckableAdapter()

    //base64 编码的logo
    var logoBase64 = ""

    //是否更新用户
    private var update = false;

    /**
     * Drives the resend countdown for the SMS button: 60,000 ms in total, with a tick every 1,000
     * ms. It is started only after a successful send in getCode and is cancelled in onDestroy.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates the remaining milliseconds, so 59,990 ms left shows as 59
            // seconds.
            binding.tvGetCode.text =
                "${millisUntilFinished / 1000}秒后重试"
        }

        // Restores the button text, enables the button again and resets its colour, the same three
        // steps getCode applies when the server returns an error.
        override fun onFinish() {
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.isEnabled = true;
            binding.tvGetCode.setTextColor(getColorByID(this@UpdateActivity, R.color.colorPrimary))
        }

    }

    /**
     * Requests an SMS code for the given phone. Nothing happens without a network, and the phone
     * is not checked here, so only what the server returns in ErrMsg decides the outcome.
     */
    private fun getCode(phone: String) {
        if (!checkNetWork(this)) {
            return;
        }
        // The button is disabled before the request so repeated taps cannot start a second send.
        // On success it stays disabled through the whole countdown until onFinish.
        lifecycleScope.launch {
            //禁用获取验证按钮，设置显示文字为发送中
            binding.tvGetCode.isEnabled = false;
            binding.tvGetCode.text = "发送中..."
            binding.tvGetCode.setTextColor(0xff999999.toInt())
            // The blocking send runs on the IO dispatcher, and the rest of the coroutine resumes
            // on the main thread, where the views may be touched.
            val resp = withContext(Dispatchers.IO) {
                ServerApi.SendSms__NotAllowedInMainThread(phone, true)
            }
            // A non-empty ErrMsg counts as failure; an empty or null one counts as success and
            // starts the countdown.
            if (!resp.ErrMsg.isNullOrEmpty()) {
                //服务端返回错误信息，恢复可用状态
                binding.tvGetCode.text = "获取验证码"
                binding.tvGetCode.isEnabled = true;
                binding.tvGetCode.setTextColor(getColorByID(this@UpdateActivity, R.color.colorPrimary))
                toast(resp.ErrMsg)
            } else {
                //启动倒计时
                countDownTimer.start();
            }
        }
    }

    /**
     * Loads the current account in edit mode and fills the form through showData. The logo is
     * shown only when LogoId is present, and a failure leaves the fields as they are and shows
     * ErrMsg.
     */
    private fun getUserInfo() {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.GetCurrentUserInfo_NotAllowedInMainThread()
            }
            if (resp.ErrMsg.isNullOrEmpty()) {
                showData(resp)
                val logo = resp.UserView.User.LogoId
                if (!logo.isNullOrEmpty()) {
                    //显示logo
                    showCircleLogo(this@UpdateActivity, logo, binding.ivUserLogo)
                }
            } else {
                //获取信息失败，提示错误
                toastError(this@UpdateActivity, resp.ErrMsg)
            }
        }
    }


    /**
     * Sets up the state that initEvent and submit rely on: the mode flag, the product list and the
     * industry options.
     */
    private fun initData() {
        // A missing extra defaults to false, which means registration mode.
        update = intent.getBooleanExtra("Update", false)
        if (update) {
            binding.tvTitle.text = "账号相关"
        }
        // Vertical scrolling is turned off for the product list, so the RecyclerView never scrolls
        // its rows by itself.
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.adapter = adapter

        // Registration starts with one empty product so the form shows one row, and submit then
        // requires that row's Name. Edit mode adds no row here, so the list holds only the
        // products that showData adds from the server.
        if (!update) {
            //默认添加一条产品
            adapter.add(ServerApi.Product())
        } else {
            //修改个人相关信息的话，隐藏短信验证码
            setVisibilityStatus(binding.rlSmsCode, false)
            setVisibilityStatus(binding.tvSms, false)
            //先获取账户信息
            getUserInfo()
        }

        //绑定行业列表数据
        val datas = mutableListOf<ToggleItem>()
        // Every option starts unselected; the real selection is restored from the tvIndustry text
        // each time showIndustryWindow opens.
        for (item in industryList) {
            datas.add(ToggleItem(false, item))
        }
        industryAdapter.refresh(datas)
    }

    /**
     * Attaches every listener once, called only from onCreate after initData.
     */
    private fun initEvent() {

        binding.ivUserLogo.setOnClickListener {
            startPickPhoto()
        }


        binding.ivBack.setOnClickListener {
            finishWithTranslateOut()
        }

        //确认按钮，校验参数
        binding.tvSure.setOnClickListener {
            submit()
        }

        //获取验证码
        binding.tvGetCode.setOnClickListener {
            // Reads the phone at tap time without trimming, whereas submit trims the same field.
            getCode(binding.etHeadOfSecurityPhone.getText().toString())
        }

        //输入响应事件
        binding.etCompanyName.addTextChangedListener(object : TextWatcher {
            // Each watcher below hides its field's tip as soon as that field changes, so errors
            // placed by showError disappear while the user corrects them. etCompanyProfile has no
            // watcher, and showError has no tip for it either.
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyNameTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etCompanyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyCodeTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etCompanyPersonInCharge.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llCompanyPersonInChargeTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llUserNameTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etHeadOfSecurity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llHeadOfSecurityTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etHeadOfSecurityPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llHeadOfSecurityPhoneTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llAddressTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etRegisterAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llRegisterAddressTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setVisibilityStatus(binding.llSmsTips.llTips, false)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })



        //选择行业事件
        binding.tvIndustry.setOnClickListener {
            showIndustryWindow();
        }


    }

    /**
     * Used only after a successful registration: it opens MainActivity and finishes this screen,
     * so Back does not return to the form.
     */
    private fun jumpMainPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        // Called right after startActivity and finish so the transition applies: no enter
        // animation for MainActivity, and card_trans_anim for this screen as it leaves.
        overridePendingTransition(0, R.anim.card_trans_anim)
    }

    /**
     * Decodes the picked image, previews it and stores a compressed Base64 copy in logoBase64. A
     * null result Intent is ignored.
     */
    private fun processPhoto(data: Intent?) {
        if (data == null) {
            return;
        }
        // Decodes the full picture from the returned URI before any size check. The limit below
        // compares decoded memory, not file size: at 4 bytes per pixel, a 4000x3000 image takes
        // 48,000,000 bytes and passes the 50,000,000 limit, while 4000x4000 takes 64,000,000 bytes
        // and is rejected.
        val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, data.data)
        //图片最大50M
        if (bitmap.allocationByteCount < 50 * 1000 * 1000) {
            //显示
            Glide.with(this).load(bitmap).apply(
                RequestOptions.bitmapTransform(
                    CircleCrop()
                )
            ).into(binding.ivUserLogo)
            //压缩并转成Base64
            lifecycleScope.launch {
                // Compression and encoding run off the main thread. logoBase64 keeps its earlier
                // value until this block finishes, and submit copies whatever it holds at that
                // moment.
                withContext(Dispatchers.IO) {
                    //压缩成200K字节以下
                    val bytes = ImageUtils.compressByQuality(bitmap, 200 * 1024L)
                    log("bytes.size:${bytes.size}")
                    // The quality target is 200 * 1024 = 204,800 bytes, and Base64 text is about a
                    // third longer than the bytes it encodes.
                    logoBase64 = EncodeUtils.base64Encode2String(bytes)
                }
            }


        } else {
            toastError(this, "图片太大");
        }
    }


    /**
     * Sends a registration and handles three outcomes. Both Error and ErrMsg empty means success;
     * entries in Error are shown as field errors; otherwise ErrMsg is toasted. Error takes
     * priority, so ErrMsg is not shown when both are set.
     */
    private fun registerUser(req: ServerApi.CompanyUserBaseReq) {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UserRegister_NotAllowedInMainThread(req)
            }
            log("RegisterActivity:${resp}")
            if (resp.Error.isNullOrEmpty() && resp.ErrMsg.isNullOrEmpty()) {
                toastSuccess(this@UpdateActivity, "注册申请已提交")
                //没有报错，两个都为空，直接跳转主界面
                jumpMainPage();
            } else {
                if (!resp.Error.isNullOrEmpty()) {
                    //有校验错误，显示在对应的输入框下面
                    showError(resp.Error)
                } else if (!resp.ErrMsg.isNullOrEmpty()) {
                    //注册失败，显示错误提示
                    toastError(this@UpdateActivity, resp.ErrMsg)
                }
            }
        }
    }

    /**
     * 显示数据
     */
    private fun showData(resp: ServerApi.AllUserCurrentStatusResp) {
        // Copies the server values into the form. submit later reads the same views, so any field
        // left unedited is resubmitted with these values.
        val userData = resp.UserView.User
        binding.etCompanyName.setText(userData.EnterpriseName)
        binding.etCompanyCode.setText(userData.UniformCreditCode)
        binding.etCompanyPersonInCharge.setText(userData.EnterpriseLegalPerson)
        // Industries live only as comma-joined text in tvIndustry, which showIndustryWindow parses
        // to tick options and submit splits back into IndustryTypeList; for example, ["IDC","其他"]
        // becomes "IDC,其他".
        binding.tvIndustry.setText(resp.UserView.IndustryTypeList.joinToString(","))
        binding.etAddress.setText(userData.EnterpriseAddr)
        binding.etRegisterAddress.setText(userData.RegisterAddr)
        binding.etCompanyProfile.setText(userData.CompanyDesc)
        binding.etUserName.setText(userData.Account)
        binding.etHeadOfSecurity.setText(userData.ConnectorName)
        binding.etHeadOfSecurityPhone.setText(userData.ConnectorPhone)
        // Appends the server products. In edit mode initData added no empty row, so the list
        // matches ProductList.
        adapter.addAll(userData.ProductList.toList())
    }

    /**
     * Shows field errors from either source, the local map built in submit or the server Error
     * map, because both use the same field names as keys. Each known key reveals its tip with the
     * message. Tips already visible for fields missing from this map stay visible until their
     * watchers hide them.
     */
    private fun showError(Error: MutableMap<String, String>) {
        if (Error.containsKey("EnterpriseName")) {
            setVisibilityStatus(binding.llCompanyNameTips.llTips, true)
            binding.llCompanyNameTips.tvTips.text = Error.get("EnterpriseName")
        }
        if (Error.containsKey("ConnectorName")) {
            setVisibilityStatus(binding.llHeadOfSecurityTips.llTips, true)
            binding.llHeadOfSecurityTips.tvTips.text = Error.get("ConnectorName")
        }
        if (Error.containsKey("ConnectorPhone")) {
            setVisibilityStatus(binding.llHeadOfSecurityPhoneTips.llTips, true)
            binding.llHeadOfSecurityPhoneTips.tvTips.text = Error.get("ConnectorPhone")
        }
        if (Error.containsKey("Account")) {
            setVisibilityStatus(binding.llUserNameTips.llTips, true)
            binding.llUserNameTips.tvTips.text = Error.get("Account")
        }
        if (Error.containsKey("UniformCreditCode")) {
            setVisibilityStatus(binding.llCompanyCodeTips.llTips, true)
            binding.llCompanyCodeTips.tvTips.text = Error.get("UniformCreditCode")
        }
        if (Error.containsKey("EnterpriseLegalPerson")) {
            setVisibilityStatus(binding.llCompanyPersonInChargeTips.llTips, true)
            binding.llCompanyPersonInChargeTips.tvTips.text = Error.get("EnterpriseLegalPerson")
        }
        if (Error.containsKey("EnterpriseAddr")) {
            setVisibilityStatus(binding.llAddressTips.llTips, true)
            binding.llAddressTips.tvTips.text = Error.get("EnterpriseAddr")
        }
        if (Error.containsKey("RegisterAddr")) {
            setVisibilityStatus(binding.llRegisterAddressTips.llTips, true)
            binding.llRegisterAddressTips.tvTips.text = Error.get("RegisterAddr")
        }
        if (Error.containsKey("SmsCode")) {
            setVisibilityStatus(binding.llSmsTips.llTips, true)
            binding.llSmsTips.tvTips.text = Error.get("SmsCode")
        }


        //显示产品相关信息
        adapter.clearError();
        // Product errors are cleared first so that only this map's product messages remain. Keys
        // look like "2)ProductName", where 2 is the product's position in adapter.getAllData().
        for (key in Error.keys) {
            if (key.contains(")ProductName")) {
                //如果index=12
                //["12","ProductName"] =>size=2
                //["","ProductName"] =>size=1
                val index = key.split(")ProductName")[0].toInt()
                // When the message is null, continue skips that key without adding an error.
                adapter.addError(index, Error.get(key) ?: continue)
            }
        }


    }

    /**
     * 显示行业分类窗口
     */
    private fun showIndustryWindow() {
        // Tick state is derived from the tvIndustry text each time, not kept from the last popup.
        val oldtext = binding.tvIndustry.text.toString();
        // Marks left from a popup closed without confirming are cleared first.
        industryAdapter.clearSelected()
        if (oldtext.isNotEmpty()) {
            //解析选中数据，设置选中
            val selectData = oldtext.split(",").filter { it.isNotEmpty() }
            val allData = industryAdapter.getAllData();
            for (item in selectData) {
                // Matching is by exact text, and a piece with no matching option is skipped.
                // "IDC,,其他" gives two usable pieces because empty pieces are filtered out above.
                val find = allData.firstOrNull { it.text == item }
                find?.selected = true;
            }
            // One full refresh after all marks are set, because the items are changed in place.
            industryAdapter.notifyDataSetChanged()
        }


        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        // A new PopupWindow is created on each call but shares industryAdapter, so ticks made in
        // it remain in the adapter after the popup is dismissed.
        val popupBinding = IndustryPopupBinding.inflate(layoutInflater)
        // The height wraps the content, so the popup grows with the list.
        val popup = PopupWindow(popupBinding.root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        popupBinding.rv.layoutManager = LinearLayoutManager(this)
        popupBinding.rv.adapter = industryAdapter


        // Clear empties both the ticks and tvIndustry at once but leaves the popup open.
        popupBinding.tvClear.setOnClickListener {
            //清空选择
            industryAdapter.clearSelected()
            //更新行业分类
            binding.tvIndustry.setText("")
        }

        // Confirm writes the ticked options back as comma-joined text in adapter order, not tap
        // order; with none ticked, the text becomes empty.
        popupBinding.tvSure.setOnClickListener {
            //关闭窗口
            popup.dismiss()
            //更新行业分类
            val selectedItems = industryAdapter.getAllData().filter { it.selected }
            val result = selectedItems.joinToString(",") { it.text };
            binding.tvIndustry.text = result
        }

        popup.isFocusable = true;
        //在行业分类下方显示
        popup.showAsDropDown2(binding.tvIndustry, 20);


    }

    /**
     * Opens an image picker; the chosen image comes back through onActivityResult with
     * REQUEST_CODE_PHOTO.
     */
    private fun startPickPhoto() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }

    /**
     * Collects the form, validates it and, when it is valid, dispatches by mode. Nothing happens
     * without a network. Validation only checks for empty values: it does not check formats or
     * lengths, and RegisterAddr, CompanyDesc and industries are not required.
     */
    private fun submit() {
        if (!checkNetWork(this)) {
            return;
        }

        //隐藏键盘
        KeyboardUtils.hideSoftInput(this)

        val req = ServerApi.CompanyUserBaseReq()
        req.Account = binding.etUserName.getText().toString().trim()
        req.ConnectorName = binding.etHeadOfSecurity.getText().toString().trim()
        req.ConnectorPhone = binding.etHeadOfSecurityPhone.getText().toString().trim()
        req.EnterpriseName = binding.etCompanyName.getText().toString().trim()
        // Sends the Base64 logo as currently held, without any check.
        req.LogoBase64 = logoBase64;
        req.UniformCreditCode = binding.etCompanyCode.getText().toString().trim()
        req.EnterpriseLegalPerson = binding.etCompanyPersonInCharge.getText().toString().trim()
        val industryStr = binding.tvIndustry.getText().toString();
        // An empty field gives an empty array rather than one empty element, and empty pieces,
        // such as those left by a trailing comma, are dropped.
        val industryArr =
            if (industryStr.isNotEmpty()) industryStr.split(",").filter { it.isNotEmpty() }
                .toTypedArray() else arrayOf();
        req.IndustryTypeList = industryArr
        req.EnterpriseAddr = binding.etAddress.getText().toString().trim()
        req.RegisterAddr = binding.etRegisterAddress.getText().toString().trim()
        // Products are sent in their displayed order, the same order used for the
        // "index)ProductName" error keys.
        req.ProductList = adapter.getAllData().toTypedArray()
        req.CompanyDesc = binding.etCompanyProfile.getText().toString().trim()


        // Read in both modes; in edit mode the SMS row is hidden and this value is sent without a
        // check.
        req.SmsCode = binding.etCode.getText().toString().trim()
        //所有报错信息，key为字段名，产品相关的key为"序号)ProductName"
        val Error = mutableMapOf<String, String>()
        // Each missing required field adds a message under the field name that showError
        // recognises. All the checks run, so several tips can show at once.
        if (req.Account.isNullOrEmpty()){
            Error["Account"] = "请输入用户名"
        }

        if (req.ConnectorName.isNullOrEmpty()){
            Error["ConnectorName"] = "请输入安全负责人"
        }

        if (req.ConnectorPhone.isNullOrEmpty()){
            Error["ConnectorPhone"] = "请输入安全负责人电话"
        }

        if (req.EnterpriseName.isNullOrEmpty()){
            Error["EnterpriseName"] = "请输入企业名称"
        }

        if (req.UniformCreditCode.isNullOrEmpty()){
            Error["UniformCreditCode"] = "请输入统一社会信用代码"
        }

        if (req.EnterpriseLegalPerson.isNullOrEmpty()){
            Error["EnterpriseLegalPerson"] = "请输入企业负责人"
        }

        if (req.EnterpriseAddr.isNullOrEmpty()){
            Error["EnterpriseAddr"] = "请输入实际办公地址"
        }

        // Only registration demands an SMS code; edit mode skips this check.
        if (!update){
            //不是更新信息的时候必须添加一个验证码,修改信息的话不校验短信验证码
            if (req.SmsCode.isNullOrEmpty()){
                Error["SmsCode"] = "请输入6位数字验证码"
            }
        }

        //校验产品信息
        adapter.getAllData().forEachIndexed { index, product ->
            if (product.Name.isNullOrEmpty()){
                // showError parses this key back into a product position; index 0 is the first
                // product row.
                Error["${index})ProductName"] = "请输入产品名称";
                // Only ends this product's lambda; the loop still checks the remaining products.
                return@forEachIndexed
            }
        }


        // Any local error stops the request, so the server only receives forms that passed these
        // checks.
        if (Error.isNotEmpty()) {
            //参数校验失败，构造显示错误
            showError(Error)
            return;
        }

        if (!update) {
            //注册账号
            registerUser(req)
        } else {
            //修改个人信息
            updateUserInfo(req)
        }

    }

    /**
     * Handles outcomes the same way as registerUser, except that success closes this screen with
     * finish instead of opening MainActivity.
     */
    private fun updateUserInfo(req: ServerApi.CompanyUserBaseReq) {
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.UserUpdateInfo_NotAllowedInMainThread(req)
            }
            log("RegisterActivity:${resp}")
            if (resp.Error.isNullOrEmpty() && resp.ErrMsg.isNullOrEmpty()) {
                toastSuccess(this@UpdateActivity, "信息已修改")
                //没有报错，两个都为空，关闭当前界面
                finish()
            } else {
                if (!resp.Error.isNullOrEmpty()) {
                    //有校验错误，显示在对应的输入框下面
                    showError(resp.Error)
                } else if (!resp.ErrMsg.isNullOrEmpty()) {
                    //修改失败，显示错误提示
                    toastError(this@UpdateActivity, resp.ErrMsg)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, so logoBase64 keeps its value.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK) {
            processPhoto(data)
        }
    }

    /**
     * The layout is set from the lazy binding before initData and initEvent use its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root);
        initData()
        initEvent()
    }

    /**
     * Cancelling the timer stops further ticks and onFinish from touching the views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        //关闭计时器
        countDownTimer.cancel();
    }
}
