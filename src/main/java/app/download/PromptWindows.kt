package app.download

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.databinding.CaveatDialogBinding

fun createPromptWindow(activity: Activity, config: PromptConfig): PopupWindow {
    val binding = CaveatDialogBinding.inflate(activity.layoutInflater)
    if (config.titleSpanText != null) {
        binding.tvTitle.setText(config.titleSpanText)
    } else {
        binding.tvTitle.setText(config.titleText)
    }
    // A null or whitespace-only content hides the body text instead of showing an empty line.
    if (config.contentText?.isNotBlank() == true) {
        binding.tvContent.visibility = View.VISIBLE
        binding.tvContent.setText(config.contentText)
    } else {
        binding.tvContent.visibility = View.GONE
    }
    binding.tvNegative.setText(config.negativeText)
    binding.tvPositive.setText(config.positiveText)
    binding.tvPositive.setBackgroundResource(config.positiveTextBg)
    binding.ivCaveat.setImageResource(config.iconRes)
    // The extra view is added without being detached from any earlier parent, so one view instance
    // can serve only one window.
    if (config.specialView != null) {
        binding.frSpecial.visibility = View.VISIBLE
        binding.frSpecial.addView(config.specialView)
    }
    if (config.showIvClose) {
        binding.ivClose.visibility = View.VISIBLE
    }
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    popupWindow.isOutsideTouchable = false
    popupWindow.isFocusable = config.isFocusable
    binding.ivClose.setOnClickListener {
        config.ivCloseFunc()
        popupWindow.dismiss()
    }
    // Tapping the dimmed area outside the card dismisses the window even though isOutsideTouchable
    // is false.
    binding.rlParent.setOnClickListener {
        popupWindow.dismiss()
    }
    // Consumes clicks on the card so they don't reach the parent's dismiss handler
    binding.card.setOnClickListener { }
    binding.tvNegative.setOnClickListener {
        // With the default behaviour on, the negative button just closes and negativeClickFunc is
        // never called.
        if (config.execDefaultNegativeFunc) {
            popupWindow.dismiss()
        } else {
            config.negativeClickFunc()
            if (config.closeWindow) {
                popupWindow.dismiss()
            }
        }
    }
    binding.tvPositive.setOnClickListener {
        config.positiveClickFunc()
        if (config.closeWindow) {
            popupWindow.dismiss()
        }
    }
    // Every dismiss path, including close, background and both buttons, ends in dismissFunc.
    popupWindow.setOnDismissListener {
        config.dismissFunc()
    }
    return popupWindow
}
