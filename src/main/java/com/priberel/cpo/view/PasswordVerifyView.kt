package com.priberel.cpo.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.R

/**
 * One password rule: a box with the rule's sign ("A-Z") over its name ("大写字母"). The box turns
 * to the selected look while the typed password meets the rule.
 */
class PasswordVerifyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tvContent: TextView
    private val tvHint: TextView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.password_verify, this, true)
        tvContent = findViewById<TextView>(R.id.tv_content)!!
        tvHint = findViewById<TextView>(R.id.tv_hint)!!
        // Every rule starts unmet until the caller checks a password.
        setSuffice(false)
    }

    fun setContentText(content: String?, hint: String?) {
        tvContent.text = content
        tvHint.text = hint
    }

    fun setSuffice(suffice: Boolean) {
        tvContent.setBackgroundResource(if (suffice) R.drawable.password_verify_select else R.drawable.password_verify_normal)
        // Met is white text on the selected box; unmet is grey on the normal box.
        tvContent.setTextColor(if (suffice) Color.WHITE else Color.parseColor("#999999"))
    }
}
