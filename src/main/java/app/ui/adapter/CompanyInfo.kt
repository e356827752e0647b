/*
 * Pairs a type label with one company user detail record from the server.
 */
package app.ui.adapter

import api.ServerApi

data class CompanyInfo(val typeName: String, val data: ServerApi.CompanyUserDetail)
