package app.keyboard

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Switches between the soft keyboard and an emotion (emoji) panel under one edit box: the trigger
 * shows the panel and hides the keyboard, or the other way round; touching the edit box closes the
 * panel; back closes an open panel first. Each time the keyboard or the panel opens, the content
 * view's scroll listeners get the height it took, so the list can keep its last rows in sight.
 */
class SmartKeyboardManager private constructor(private val builder: Builder) {

    private val activity = builder.activity

    init {
        // Order matters: the panel is hidden before the keyboard is asked for, and the keyboard is
        // hidden before the panel shows, so both are never up at once.
        builder.trigger?.setOnClickListener {
            if (isEmotionShown()) {
                hideEmotion()
                builder.edit?.let {
                    it.requestFocus()
                    KeyboardUtils.showSoftInput(it)
                }
            } else {
                builder.edit?.let { KeyboardUtils.hideSoftInput(it) }
                showEmotion()
            }
        }
        // Returns false so the EditText still handles the touch itself.
        builder.edit?.setOnTouchListener { _, _ ->
            hideEmotion()
            false
        }
        KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
            if (height > 0) {
                hideEmotion()
                notifyScroll(height)
            }
        }
    }

    private fun isEmotionShown() = builder.emotionPanel?.visibility == View.VISIBLE

    private fun showEmotion() {
        val panel = builder.emotionPanel ?: return
        panel.visibility = View.VISIBLE
        // Posted because the panel has no measured height until the layout after it becomes
        // visible.
        panel.post { notifyScroll(panel.height) }
    }

    private fun hideEmotion() {
        builder.emotionPanel?.visibility = View.GONE
    }

    private fun notifyScroll(dy: Int) {
        builder.scrollListeners.forEach { it(dy) }
    }

    /**
     * True when it closed the emotion panel, so the caller should not handle back itself.
     */
    fun interceptBackPressed(): Boolean {
        if (isEmotionShown()) {
            hideEmotion()
            return true
        }
        return false
    }

    fun destroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(activity.window)
        // Clearing drops the lambdas, so they no longer hold on to the callers' views.
        builder.scrollListeners.clear()
    }

    class Builder(val activity: Activity) {
        internal var content: View? = null
        internal var emotionPanel: View? = null
        internal var edit: EditText? = null
        internal var trigger: View? = null
        internal val scrollListeners = mutableListOf<(Int) -> Unit>()

        fun setContentView(view: View) = apply { content = view }

        fun setEmotionKeyboard(view: View) = apply { emotionPanel = view }

        fun setEditText(view: EditText) = apply { edit = view }

        fun setEmotionTrigger(view: View) = apply { trigger = view }

        /**
         * Each listener gets the keyboard or panel height in pixels; all added listeners run in
         * the order they were added.
         */
        fun addOnContentViewScrollListener(listener: (Int) -> Unit) = apply { scrollListeners.add(listener) }

        fun create() = SmartKeyboardManager(this)
    }
}
