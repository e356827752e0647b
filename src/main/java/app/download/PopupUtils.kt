/*
 * Positions popups, builds measure specs for dropdown content, and turns a numeric score into a
 * text level label.
 */
package app.download

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * WRAP_CONTENT gives an UNSPECIFIED spec; any other value, such as a pixel width, gives an EXACTLY
 * spec sized by getSize of that value.
 */
fun makeDropDownMeasureSpec(measureSpec: Int): Int {
    val mode = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
        View.MeasureSpec.UNSPECIFIED
    } else {
        View.MeasureSpec.EXACTLY
    }
    return View.MeasureSpec.makeMeasureSpec(
        View.MeasureSpec.getSize(measureSpec),
        mode
    )
}

/**
 * Places the popup at screen x 0, just under the anchor: an anchor top at 300 px, height 48 and
 * yOffset 8 give y 356.
 */
fun PopupWindow.showAsDropDown2(anchor: View, yOffset: Int = 0) {
    val pos = IntArray(2)
    anchor.getLocationOnScreen(pos)
    showAtLocation(
        anchor, Gravity.NO_GRAVITY, 0, pos[1] + anchor.height + yOffset
    )
}

/**
 * Bands 0–59, 60–69, 70–79 and 80–94 each get a label, and 95 and up gets another. Negative scores
 * return an empty string.
 */
fun getLevelByScore(score: Long): String {
    return when (score) {
        in 0..59 -> "有违法犯罪"
        in 60..69 -> "有重大风险"
        in 70..79 -> "有风险"
        in 80..94 -> "良好"
        else -> {
            if (score >= 95) "优秀" else ""
        }
    }
}
