package app.keyboard

import android.content.Context

/**
 * Keeps the last measured soft-keyboard height, so a panel can open at that height before the
 * keyboard has been shown again.
 */
object SoftKeyboardHelper {

    private const val SP_NAME = "soft_keyboard"
    private const val KEY_HEIGHT = "height"

    fun saveSoftKeyboardHeight(context: Context, height: Int) {
        // apply updates memory at once and writes to disk in the background, so the call does not
        // block.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply()
    }
}
