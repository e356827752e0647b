/*
 * Builds two full-screen popups from view bindings: a configurable confirm dialog driven by a
 * PromptConfig, and a report dialog that sends a chosen reason to the server. In both, a tap on
 * the backdrop dismisses the window, while a tap on the inner card is swallowed.
 * createPromptWindow only returns its window, and the caller shows it. showReportWindow shows its
 * own window, or copies the content instead when reporting is off.
 */
package app.download

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import api.ServerApi
import app.databinding.CaveatDialogBinding
import app.databinding.ReportDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun createPromptWindow(activity: Activity, config: PromptConfig): PopupWindow {
    val binding = CaveatDialogBinding.inflate(activity.layoutInflater)
    // A spanned title takes precedence, and titleText is used only when titleSpanText is null.
    if (config.titleSpanText != null) {
        binding.tvTitle.setText(config.titleSpanText)
    } else {
        binding.tvTitle.setText(config.titleText)
    }
    // Null, empty and whitespace-only content all hide the view.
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
    if (config.specialView != null) {
        binding.frSpecial.visibility = View.VISIBLE
        // addView needs a view with no current parent, so the same specialView instance cannot be
        // placed in two windows at once.
        binding.frSpecial.addView(config.specialView)
    }
    if (config.showIvClose) {
        binding.ivClose.visibility = View.VISIBLE
    }
    // MATCH_PARENT in both directions makes rlParent fill the screen and serve as the tappable
    // backdrop.
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    popupWindow.isOutsideTouchable = false
    popupWindow.isFocusable = config.isFocusable
    // The close icon runs ivCloseFunc first; the dismiss then also triggers dismissFunc through
    // the listener below.
    binding.ivClose.setOnClickListener {
        config.ivCloseFunc()
        popupWindow.dismiss()
    }
    binding.rlParent.setOnClickListener {
        popupWindow.dismiss()
    }
    // Consumes clicks on the card so they don't reach the parent's dismiss handler
    binding.card.setOnClickListener { }
    binding.tvNegative.setOnClickListener {
        // When execDefaultNegativeFunc is set, negativeClickFunc is skipped and the window just
        // closes. Otherwise the callback runs, and closeWindow decides whether the window stays
        // open.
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
    // Runs on any dismissal, whether from the backdrop, the close icon or a button, so dismissFunc
    // is the single place for cleanup after closing.
    popupWindow.setOnDismissListener {
        config.dismissFunc()
    }
    return popupWindow
}

/**
 * Report window: one reason is picked, then AddReport sends the report for info's object.
 */
fun showReportWindow(activity: AppCompatActivity, info: ReportInfo, parent: View = getRootView(activity)) {
    if (!info.showReport) {
        // nothing to report (e.g. one's own message): the only offer is to copy it
        if (info.showCopy) {
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("", info.content))
            activity.toastSuccess("已复制")
        }
        return
    }
    val binding = ReportDialogBinding.inflate(activity.layoutInflater)
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    popupWindow.isFocusable = true
    // Holds the last picked reason. Empty means none was chosen, and the positive button refuses
    // to send in that case.
    var reasonType = ""
    val reasons = mapOf(
        binding.llInfringement to "侵权",
        binding.llPhishingAd to "钓鱼广告",
        binding.llPorn to "色情低俗",
        binding.llRumors to "谣言"
    )
    // Works as a single-choice group: a tap clears isSelected on all four rows, then marks the
    // tapped row and records its reason, so the last tap wins.
    reasons.forEach { (view, reason) ->
        view.setOnClickListener {
            reasons.keys.forEach { it.isSelected = false }
            view.isSelected = true
            reasonType = reason
        }
    }
    binding.card.setOnClickListener { }
    // Taps on the backdrop dismiss, and the empty card listener above keeps taps inside the card
    // from reaching it.
    binding.root.setOnClickListener { popupWindow.dismiss() }
    binding.ivClose.setOnClickListener { popupWindow.dismiss() }
    binding.tvNegative.setOnClickListener { popupWindow.dismiss() }
    binding.tvPositive.setOnClickListener {
        if (reasonType.isEmpty()) {
            toastError(activity, "请选择举报原因")
            return@setOnClickListener
        }
        // AddReport must not run on the main thread, so it runs on IO. The result comes back on
        // lifecycleScope's main dispatcher, and the coroutine is cancelled if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            val err = withContext(Dispatchers.IO) {
                ServerApi.AddReport_NotAllowedInMainThread(ServerApi.AddReportReq().apply {
                    ObjType = info.reportType
                    ObjId = info.reportID
                    ReasonType = reasonType
                })
            }
            // A null or empty error string means success and closes the window. Any other string
            // is shown as an error, and the window stays open so the user can retry.
            if (err.isNullOrEmpty()) {
                activity.toastSuccess("举报成功")
                popupWindow.dismiss()
            } else {
                toastError(activity, err)
            }
        }
    }
    // Centered on parent, which defaults to getRootView(activity) when the caller passes none.
    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0)
}
