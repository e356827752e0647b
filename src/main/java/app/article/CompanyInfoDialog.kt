/*
 * Shows one company's details in a bottom sheet. When an "ID" argument is present it fetches the
 * company from ServerApi on the IO dispatcher. Otherwise it falls back to the shared companyInfo,
 * if any. showData fills the views in one of two ways, depending on whether the company was
 * imported, and wires the follow toggle and the message button. onCreateView must set the binding
 * before onViewCreated runs initData and initEvent.
 */
package app.article

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.R
import app.databinding.DialogCompanyBinding
import app.download.getColorByID
import app.download.getLevelByScore
import app.download.log
import app.download.setVisibilityStatus
import app.download.showCircleLogo
import app.download.toastError
import app.ui.base.BaseBottomSheetDialog
import com.priberel.cpo.ui.ChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyInfoDialog : BaseBottomSheetDialog<DialogCompanyBinding>() {
    /**
     * Filled from the "ID" argument; an empty value means the dialog shows companyInfo instead of
     * querying the server.
     */
    var id = ""
    /**
     * Read from the "Chat" argument; when true, the message button only dismisses the dialog.
     */
    private var chat = false

    companion object {
        /**
         * Shared across every instance and read only when no ID argument is given; if it is null
         * there too, the views stay unfilled.
         */
        var companyInfo: ServerApi.CompanyUserDetail? = null
    }

    /**
     * Builds the chip-style TextView that fills the keyword and industry groups.
     */
    private fun buildText(str: String): TextView {
        val tv = TextView(requireContext())
        tv.setTextColor(getColorByID(requireActivity(), R.color.black2))
        tv.textSize = 12f
        tv.background = resources.getDrawable(R.drawable.collect_shape)
        tv.text = str
        return tv
    }

    private fun initData() {
        id = arguments?.getString("ID").orEmpty()
        chat = arguments?.getBoolean("Chat", false) ?: false
        if (id.isNotEmpty())
            getCompanyData()
        else {
            companyInfo?.let {
                showData(it)
            }
        }
    }

    private fun initEvent() {
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun getCompanyData() {
        // The request runs on the IO dispatcher, then execution resumes on the main thread before
        // any view is touched.
        lifecycleScope.launch {
            val resp = withContext(Dispatchers.IO) {
                ServerApi.QueryCompanyInfo_NotAllowedInMainThread(id)
            }
            // A null or empty ErrMsg counts as success; any other value is shown as an error
            // toast.
            if (resp.ErrMsg.isNullOrEmpty())
                showData(resp.CompanyDetail)
            else
                requireActivity().toastError(resp.ErrMsg)
        }
    }

    /**
     * Does nothing unless this dialog is a child of BusinessDirectoryFragment; it is called after
     * a successful follow change so that list reflects it.
     */
    fun refreshParentData() {
        if (parentFragment is BusinessDirectoryFragment) {
            "CompanyInfoDialog: BusinessDirectoryFragment true".log()
            (parentFragment as BusinessDirectoryFragment).refreshData()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showData(info: ServerApi.CompanyUserDetail) {
        requireActivity().showCircleLogo(info.User.LogoId, binding.ivLogo)
        binding.tvCompanyName.text = info.User.EnterpriseName

        //如果是数据导入的企业
        if (info.IsImportCompany) {
            // Imported companies hide the follow, message, industry-chip, description and level
            // views, and show plain-text industry and register-address lines instead.
            binding.rlFocus.setVisibilityStatus(false)
            binding.rlMessage.setVisibilityStatus(false)
            binding.rlIndustry.setVisibilityStatus(false)
            binding.tvDesc.setVisibilityStatus(false)
            binding.tvLevel.setVisibilityStatus(false)
            val industryName = info.IndustryTypeList.joinToString(",") {
                it
            }
            binding.tvCompanyIndustry.setVisibilityStatus(true)
            binding.tvCompanyIndustry.text = Html.fromHtml(
                "所属行业：<font color = '#333333'>${industryName}</font>"
            )
            binding.tvProduct.text = Html.fromHtml(
                "产品名称：<font color = '#333333'>${info.User.ProductNameListStr}</font>"
            )
            binding.tvRegisterAddress.setVisibilityStatus(true)
            binding.tvRegisterAddress.text = Html.fromHtml(
                "注册地址：<font color = '#333333'>${info.User.RegisterAddr}</font>"
            )
        } else {
            // Product names are comma-joined, so products "A" and "B" display as "A,B".
            val productName = info.User.ProductList.joinToString(",") {
                it.Name
            }
            binding.tvProduct.text = Html.fromHtml(
                "产品名称：<font color = '#333333'>${productName}</font>"
            )
            binding.tvLevel.text = Html.fromHtml(
                "网安评分：<font color = '#333333'>${
                    getLevelByScore(
                        info.User.SecurityScore
                    )
                }</font>"
            )
            binding.tvDesc.text = Html.fromHtml(
                "企业简介：<font color = '#333333'>${info.User.CompanyDesc}</font>"
            )
            // The keyword row is hidden when KeywordList is null or empty.
            binding.llKeyword.setVisibilityStatus(!info.KeywordList.isNullOrEmpty())
            info.KeywordList.forEach {
                val v = buildText(it)
                binding.cgKeyword.addView(v)
            }

            // At most the first 10 industries become chips; a list of 12 shows 10.
            info.IndustryTypeList.take(10).forEach {
                val v = buildText(it)
                binding.cg.addView(v)
            }
            binding.rlIndustry.setVisibilityStatus(!info.IndustryTypeList.isNullOrEmpty())
            binding.ivFocus.isSelected = info.IsWatch
        }
        // The credit code is shown for both imported and regular companies.
        binding.tvCompanyCode.text = Html.fromHtml(
            "统一社会信用代码：<font color = '#333333'>${info.User.UniformCreditCode}</font>"
        )

        binding.rlFocus.setOnClickListener {
            lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) {
                    // Sends the inverse of the icon's current selected state, so the icon's state
                    // serves as the follow flag.
                    ServerApi.ChangeWatchCompany_NotAllowedInMainThread(
                        info.User.Id,
                        !binding.ivFocus.isSelected
                    )
                }
                // A null or empty result means success, and only then is the icon flipped and the
                // parent refreshed.
                if (result.isNullOrEmpty()) {
                    binding.ivFocus.isSelected = !binding.ivFocus.isSelected
                    refreshParentData()
                } else
                    requireActivity().toastError(result)
            }
        }

        binding.rlMessage.setOnClickListener {
            // Opened from a chat, the dialog closes to return to it instead of opening a second
            // ChatActivity.
            if (chat)
                dialog?.dismiss()
            else {
                val intent = Intent(requireActivity(), ChatActivity::class.java)
                intent.putExtra("Id", info.User.Id)
                intent.putExtra("Name", info.User.EnterpriseName)
                intent.putExtra("ReceiveLogoId", info.User.LogoId)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated and every later step read it.
        _binding = DialogCompanyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before initEvent; both need the binding inflated above.
        initData()
        initEvent()
    }
}
