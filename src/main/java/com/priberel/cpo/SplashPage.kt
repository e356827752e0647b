package com.priberel.cpo

import android.os.Bundle

import o5.v_2

import t4.j_2

import u3.d1_2

import w4.f_2
import w4.i_2

import z4.b7_2

class SplashPage : f_2() {

    /**
     * 加载启动页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Cleared before super.onCreate, so the base class sees false.
        I = false
        super.onCreate(savedInstanceState)

        i_2.b(this)

        val engine = v_2()

        j_2.g1(d1_2.r(this), null, 0, b7_2(engine, this, null), 3)
    }


    override fun onResume() {
        super.onResume()

        // Repeated so it runs on every resume, not only creation.
        i_2.b(this)
    }

}
