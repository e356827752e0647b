package com.priberel.cpo.util

import android.view.View

object ClickUtils {

    private const val MIN_INTERVAL = 500L

    private var lastViewId = View.NO_ID

    private var lastClickTime = 0L

    /**
     * False for a second tap on the same view within MIN_INTERVAL ms, so a double tap acts once.
     */
    fun isValid(view: View): Boolean {
        val now = System.currentTimeMillis()
        // Only a repeat on the same view id is dropped. Views without an id all share NO_ID and
        // count as one view.
        if (view.id == lastViewId && now - lastClickTime < MIN_INTERVAL) {
            return false
        }
        // A tap on another view resets the window to that view.
        lastViewId = view.id
        lastClickTime = now
        return true
    }
}
