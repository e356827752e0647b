package com.priberel.cpo.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.R
import com.blankj.utilcode.util.BarUtils

/**
 * Base of the splash pages: shows the splash art and copyright.
 */
open class BaseSplashActivity : AppCompatActivity() {

    /**
     * When true, onCreate colours the status bar; a page that draws under a transparent status bar
     * clears it before super.onCreate.
     */
    var tintStatusBar = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Read once here, so changing tintStatusBar after onCreate has no effect.
        if (tintStatusBar) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_bar_color))
        }
    }
}
