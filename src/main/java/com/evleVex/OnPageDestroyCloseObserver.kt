package com.evleVex

import androidx.lifecycle.l_2
import androidx.lifecycle.r_2
import androidx.lifecycle.t_2

/**
 * Reacts only to ON_DESTROY; every other lifecycle event is ignored.
 */
class OnPageDestroyCloseObserver: r_2 {
    override fun e(source: t_2, event: l_2) {
        if (event == l_2.ON_DESTROY) {
            throw NullPointerException()
        }
    }
}
