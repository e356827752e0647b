/*
 * Shows a company's details in a bottom sheet. When onViewCreated runs, initData reads the "ID"
 * argument. With an ID, getCompanyData fetches the detail from ServerApi on an IO thread and
 * passes it to showData on the main thread. Without an ID, it uses the detail a caller stored
 * beforehand in companyInfo. showData fills the logo, the labelled text rows, the keyword and
 * industry tag groups and the product list.
 */
package com.priberel.cpo.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ProductInfoAdapter
import api.ServerApi
import api.ServerApi.CompanyUserDetail
import app.ui.base.BaseBottomSheetDialog
import app.R
import app.databinding.DialogSuperCompanyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.getColorByID
import app.download.getLevelByScore
import app.download.setVisibilityStatus
import app.download.showCircleLogo
import app.download.toastError

class SuperCompanyInfoDialog : BaseBottomSheetDialog<DialogSuperCompanyBinding>() {

    /**
     * Filled from the "ID" argument in initData; when it is empty, no request is made and
     * companyInfo is used.
     */
    private var id: String = ""
    private var chat: Boolean = false
    private val productAdapter = ProductInfoAdapter()

    companion object {
        // Shared by every instance of the dialog, so a caller must set it before showing a dialog
        // without an ID, or nothing is shown.
        var companyInfo: CompanyUserDetail? = null
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is created here, so initData and initEvent in onViewCreated can rely on it.
        _binding = DialogSuperCompanyBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Makes one styled tag view per keyword or industry name; showData adds these to the two tag
     * groups.
     */
    private fun buildText(tag: String): TextView {
        return TextView(requireContext()).apply {
            setTextColor(getColorByID(requireActivity(), R.color.colorSelect))
            textSize = 12f
            background=resources.getDrawable(R.drawable.company_info_bg)
            text= tag
        }
    }

    private fun getCompanyData(){
        // lifecycleScope runs this block on the main thread and cancels it with the fragment's
        // lifecycle, so the views are updated on the main thread after the request.
        lifecycleScope.launch {
            val resp=  withContext(Dispatchers.IO){
                // The blocking request runs on Dispatchers.IO because it must not run on the main
                // thread.
                ServerApi.QueryCompanyInfo_NotAllowedInMainThread(id)
            }
            // A null or empty ErrMsg counts as success; any other message is shown as a toast and
            // the views stay unfilled.
            if (resp.ErrMsg.isNullOrEmpty()) {
                showData(resp.CompanyDetail)
            } else {
                toastError(requireActivity(),resp.ErrMsg)
            }
        }
    }

    private fun initData() {
        id = arguments?.getString("ID") ?: ""
        chat = arguments?.getBoolean("Chat", false) ?: false
        if (id.isNotEmpty()) {
            getCompanyData()
        } else {
            // Without an ID, show the info set beforehand in the companion
            companyInfo?.let {
                showData(it)
            }
        }
        // This layout manager reports that it can't scroll vertically, so the product list itself
        // never scrolls.
        binding.rv.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.adapter = productAdapter
        binding.rv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }

    private fun initEvent() {
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun showData(info: CompanyUserDetail) {
        productAdapter.refresh(info.User.ProductList.toList())
        showCircleLogo(
            requireActivity(),
            info.User.LogoId,
            binding.ivLogo
        )
        binding.tvCompanyName.text = info.User.EnterpriseName
        // The raw score goes through getLevelByScore, and the level it returns is shown, not the
        // number. In each row, only the value is wrapped in the font tag and given the fixed
        // colour; the label keeps the view's own colour.
        binding.tvLevel.text = Html.fromHtml("网安评分：<font color = '#333333'>${getLevelByScore(info.User.SecurityScore)}</font>")
        binding.tvDesc.text = Html.fromHtml("企业简介：<font color = '#333333'>${info.User.CompanyDesc}</font>")

        // The keyword section is hidden when the list is null or empty, and shown otherwise.
        setVisibilityStatus(binding.llKeyword, !info.KeywordList.isNullOrEmpty())

        for (t in info.KeywordList) {
            binding.cgKeyword.addView(buildText(t))
        }
        for (text in info.IndustryTypeList) {
            binding.cg.addView(buildText(text))
        }
        // The industry row follows the same rule as the keyword section.
        setVisibilityStatus(binding.rlIndustry, !info.IndustryTypeList.isNullOrEmpty())
        binding.tvCompanyCode.text =
            Html.fromHtml("统一社会信用代码：<font color = '#333333'>${info.User.UniformCreditCode}</font>")
        binding.tvHeadOfSecurity.text =
            Html.fromHtml("安全负责人：<font color = '#333333'>${info.User.ConnectorName}</font>")
        binding.tvHeadOfSecurityPhone.text =
            Html.fromHtml("安全负责人电话：<font color = '#333333'>${info.User.ConnectorPhone}</font>")
        binding.tvRegisterAddress.text =
            Html.fromHtml("注册地址：<font color = '#333333'>${info.User.RegisterAddr}</font>")
        binding.tvCompanyPersonInCharge.text =
            Html.fromHtml("企业负责人：<font color = '#333333'>${info.User.EnterpriseLegalPerson}</font>")
        binding.tvAddress.text =
            Html.fromHtml("实际办公地址：<font color = '#333333'>${info.User.EnterpriseAddr}</font>")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }
}
