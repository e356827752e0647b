/*
 * Builds the check form once, in onCreate, from the companion's uiData, which the opening page
 * fills and which is handed on to SignActivity in turn. Each field view writes its input straight
 * back into the same field objects. So onPause saving uiData keeps the draft, and the
 * required-field check reads the live values. When the signing page returns RESULT_OK, uiData is
 * cleared and the form closes.
 */
package com.priberel.cpo.ui.inspection

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import api.ServerApi
import app.R
import app.databinding.ActivityCheckFillOutFormBinding
import app.download.dp2px
import app.download.toastError
import com.priberel.cpo.base.BaseActivity

/**
 * The check form of a self-inspection task: each tag's title, each group's title and its fields
 * by FieldType (1 one-line text, 2 a selection, 3 yes/no, 4 multi-line text). What is entered is
 * kept in the device's draft; with every required field filled, the check goes on to SignActivity.
 */
class CheckFillOutFormActivity : BaseActivity() {
    private val binding by lazy { ActivityCheckFillOutFormBinding.inflate(layoutInflater) }

    /** A submitted check closes its form too. */
    private val sign = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only a confirmed result ends the form; backing out of the signing page leaves uiData and
        // the form as they were.
        if (it.resultCode == Activity.RESULT_OK) {
            uiData = null
            finishWithTranslateOut()
        }
    }

    companion object {
        var uiData: ServerApi.SafetyCheckUIInfo? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initEvent()
    }

    override fun onPause() {
        super.onPause()
        // Saved on every pause, not only on leaving, so input is kept whenever the page goes out
        // of the foreground.
        uiData?.let { ServerApi.DbSaveSafetyCheckUIInfo(it) }
    }

    private fun initData() {
        uiData?.TagInfo.orEmpty().forEach { tag ->
            addTitle(tag.TagTitle, 17f)
            tag.GroupList.orEmpty().forEach { group ->
                addTitle(group.Title, 15f)
                group.FieldList.orEmpty().forEach { addField(it) }
            }
        }
    }

    private fun initEvent() {
        binding.ivBack.setOnClickListener { finishWithTranslateOut() }
        binding.tvNext.setOnClickListener {
            val info = uiData ?: return@setOnClickListener
            // Flattens every group's fields across all tags into one list in form order, so the
            // first unfilled required field found is the topmost one.
            val fields = info.TagInfo.orEmpty().flatMap { it.GroupList.orEmpty().asList() }.flatMap { it.FieldList.orEmpty().asList() }
            val empty = fields.firstOrNull { it.IsRequired && !it.isFilled() }
            if (empty != null) {
                // Type 3 fields are named by their yes/no title, the others by their placeholder.
                toastError("请完成必填项：${if (empty.FieldType == 3L) empty.YesOrNoData?.Title else empty.Placeholder}")
            } else {
                SignActivity.uiData = info
                sign.launch(Intent(this, SignActivity::class.java))
            }
        }
    }

    /**
     * For example, a required type 1 field holding only spaces counts as unfilled, and a type 3
     * field is filled once Status is 1 or 2.
     */
    private fun ServerApi.SafetyCheckFieldInfo.isFilled() = when (FieldType) {
        2L -> SelectionData.orEmpty().any { it.IsSelected }
        3L -> (YesOrNoData?.Status ?: 0L) != 0L
        else -> !Content.isNullOrBlank()
    }

    private fun addTitle(text: String?, size: Float) {
        binding.llContent.addView(TextView(this).apply {
            this.text = text
            textSize = size
            setTextColor(0xFF333333.toInt())
            setTypeface(typeface, Typeface.BOLD)
            setPadding(0, dp2px(12f).toInt(), 0, 0)
        })
    }

    private fun addField(field: ServerApi.SafetyCheckFieldInfo) {
        val layout = when (field.FieldType) {
            2L -> R.layout.fill_table_selection
            3L -> R.layout.fill_table_yes
            4L -> R.layout.fill_table_muti_et
            else -> R.layout.fill_table_et
        }
        // Inflated with llContent as parent so the row gets that layout's params, then added by
        // hand.
        val view = layoutInflater.inflate(layout, binding.llContent, false)
        binding.llContent.addView(view)
        // Type 4 only changes the layout; it is bound like any text field.
        when (field.FieldType) {
            2L -> bindSelection(view, field)
            3L -> bindYesOrNo(view, field)
            else -> bindText(view, field)
        }
    }

    private fun bindText(view: View, field: ServerApi.SafetyCheckFieldInfo) {
        val et = view.findViewById<EditText>(R.id.et)!!
        et.hint = field.Placeholder
        if (field.KeyboardType == 1L) et.inputType = InputType.TYPE_CLASS_NUMBER
        if (field.MaximumLength > 0) et.filters = arrayOf(InputFilter.LengthFilter(field.MaximumLength.toInt()))
        // The draft text is set before the watcher is attached, so filling the box does not write
        // back into Content.
        et.setText(field.Content)
        et.isEnabled = !field.Disable
        et.doAfterTextChanged { field.Content = it.toString() }
        // findViewById gives null for a layout without tv_unit, and then no unit is shown.
        view.findViewById<TextView>(R.id.tv_unit)?.text = field.Unit
    }

    /** One option can be chosen; choosing it unselects the others. */
    private fun bindSelection(view: View, field: ServerApi.SafetyCheckFieldInfo) {
        view.findViewById<TextView>(R.id.tv_title)!!.text = field.Placeholder
        val options = field.SelectionData.orEmpty()
        val group = view.findViewById<ViewGroup>(R.id.cg)!!
        // Option views are built in the same order as options, so index i in views and options
        // points at the same choice.
        val views = options.map { option ->
            TextView(this).apply {
                text = option.Content
                textSize = 14f
                val padding = dp2px(12f).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                group.addView(this)
            }
        }
        val show = { views.forEachIndexed { i, v -> mark(v, options[i].IsSelected) } }
        // A disabled field still shows its saved choice but takes no clicks.
        if (!field.Disable) {
            views.forEachIndexed { i, v ->
                v.setOnClickListener {
                    // Tapping the second of three options leaves IsSelected as false, true, false;
                    // tapping it again keeps it chosen, so a choice cannot be taken back to none.
                    options.forEachIndexed { j, option -> option.IsSelected = i == j }
                    show()
                }
            }
        }
        show()
    }

    /** YesOrNoData.Status: 0 unanswered, 1 yes, 2 no. */
    private fun bindYesOrNo(view: View, field: ServerApi.SafetyCheckFieldInfo) {
        // A missing YesOrNoData is created and stored on the field, so answers given here reach
        // the draft and isFilled.
        val data = field.YesOrNoData ?: ServerApi.YesOrNoData().also { field.YesOrNoData = it }
        view.findViewById<TextView>(R.id.tv_title)!!.text = data.Title
        val answers = listOf(view.findViewById<TextView>(R.id.tv_yes)!! to 1L, view.findViewById<TextView>(R.id.tv_no)!! to 2L)
        val show = { answers.forEach { (v, status) -> mark(v, data.Status == status) } }
        if (!field.Disable) {
            answers.forEach { (v, status) ->
                v.setOnClickListener {
                    data.Status = status
                    show()
                }
            }
        }
        show()
    }

    private fun mark(v: TextView, selected: Boolean) {
        v.setBackgroundResource(if (selected) R.drawable.bg_fill_selected else R.drawable.bg_fill_unselected)
        v.setTextColor(if (selected) 0xFFFFFFFF.toInt() else 0xFF333333.toInt())
    }
}
