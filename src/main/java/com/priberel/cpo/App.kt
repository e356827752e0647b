package com.priberel.cpo

import android.app.Application
import api.ApiContext
import api.ServerApi
import kotlin.concurrent.thread

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Assigned first, because the next call passes appContext and reading a lateinit before
        // assignment throws.
        appContext = this

        //init api manager
        ApiContext.SetAppContext(appContext)

        ServerApi.InitClient(true)

        startPollService()
    }

    private fun startPollService() {
        // Poll setup runs on a background thread so onCreate does not block the main thread.
        thread {
            ServerApi.InitPollService()
        }
    }

    companion object {

        lateinit var appContext: App

        var myUserInfo: ServerApi.CompanyUserView? = null

        //对于超级管理者生效
        var isSuperUser = false

        var isNotifyWindowShowing = false
    }

}
