/*
 * Base bottom-sheet dialog fragment that holds a subclass's view binding between view creation and
 * destruction. When the dialog shows, it sizes the sheet to the screen height minus 100 dp and
 * opens it fully expanded. For super users it also stops the sheet from being swiped away. Reading
 * binding while _binding is null throws.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priberel.cpo.App
import app.download.dp2px
import com.blankj.utilcode.util.ScreenUtils

abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment() {

    var _binding: T? = null
    val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding throws until a subclass sets _binding again for a new view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setOnShowListener {
            //获取到bottomSheet
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            val screenHeight = ScreenUtils.getScreenHeight()
            // For example, a 2000 px screen with dp2px(100f) giving 300 px yields a 1700 px sheet.
            val peekHeight = (screenHeight - dp2px(100f)).toInt()
            bottomSheet!!.layoutParams.height = peekHeight

            val behavior = BottomSheetBehavior.from(bottomSheet)

            // The peek height matches the sheet height, so a collapsed sheet is still drawn at
            // full size.
            behavior.peekHeight = peekHeight
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            if (App.isSuperUser) {
                // Other users keep the behaviour's default hideable setting.
                behavior.isHideable = false
            }
        }
    }
}
