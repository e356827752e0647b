/*
 * Pairs a company detail with a type label in a CompanyInfo; the adapters pass an empty label for
 * company rows.
 */
package app.ui.adapter

import api.ServerApi.CompanyUserDetail

object CompanyItemFactory {
    private const val DATA = 0
    private const val TITLE = 1
    private const val FocusCompany = "关注企业"
    private const val NormalCompany = "企业名录"


    fun transFormType(item: CompanyUserDetail, type: String) = CompanyInfo(type, item)


}
