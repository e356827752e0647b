/*
 * Builds its children from edit_text_with_delete in the constructor, then applies the optional XML
 * attributes to the inner EditText. A text watcher keeps the delete icon's visibility in step with
 * the content. The icon's click clears the text, which in turn hides the icon. Callers read the
 * value through text and can reach the EditText itself for anything else.
 */
package com.priberel.cpo.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import app.R
import app.widget.PasswordFuncItem

/**
 * An input row: the EditText, a delete icon that shows while there is text and empties it, and
 * a slot for extra function views (e.g. the show-password eye) added through addFuncView.
 */
class EditTextWithDeleteView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val editTextView: EditText
    private val ivDelete: ImageView
    private val llFunc: LinearLayout

    /** The text as typed. */
    val text: String
        get() = editTextView.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.edit_text_with_delete, this, true)
        editTextView = findViewById<EditText>(R.id.et)!!
        ivDelete = findViewById<ImageView>(R.id.iv_delete)!!
        llFunc = findViewById<LinearLayout>(R.id.ll_func)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteView)
        editTextView.hint = a.getString(R.styleable.EditTextWithDeleteView_hint)
        // The colour is set only when the attribute is given, so otherwise the layout's own colour
        // stays.
        if (a.hasValue(R.styleable.EditTextWithDeleteView_textColor))
            editTextView.setTextColor(a.getColor(R.styleable.EditTextWithDeleteView_textColor, 0))
        val maxLength = a.getInt(R.styleable.EditTextWithDeleteView_maxLength, -1)
        // Any value from 0 up becomes a length filter, so 0 lets nothing be typed; the -1 default
        // leaves the length open.
        if (maxLength >= 0) editTextView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        val maxLines = a.getInt(R.styleable.EditTextWithDeleteView_maxLines, -1)
        // Only a positive count is applied; 0 or the -1 default keeps the EditText's own setting.
        if (maxLines > 0) editTextView.maxLines = maxLines
        // The attribute's values 1 to 4 map to start, middle, end and marquee; 0 or any other
        // value leaves ellipsize unset.
        when (a.getInt(R.styleable.EditTextWithDeleteView_ellipsize, 0)) {
            1 -> editTextView.ellipsize = TextUtils.TruncateAt.START
            2 -> editTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
            3 -> editTextView.ellipsize = TextUtils.TruncateAt.END
            4 -> editTextView.ellipsize = TextUtils.TruncateAt.MARQUEE
        }
        a.recycle()

        ivDelete.setOnClickListener { editTextView.setText("") }
        editTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The icon's state changes only on a text change, so before the first edit it
                // keeps whatever the layout gives it.
                ivDelete.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    /**
     * Appends each item's view after the delete icon; a click on it runs the item's block with
     * that view.
     */
    fun addFuncView(items: List<PasswordFuncItem>) {
        items.forEach { item ->
            llFunc.addView(item.view)
            // Setting the listener replaces any click listener the view already had.
            item.view.setOnClickListener { item.block(it) }
        }
    }
}
