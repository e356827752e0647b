package app.widget

import android.view.View

/**
 * A view added after a password field's text (e.g. the eye icon); block runs with that view when
 * it is clicked.
 */
class PasswordFuncItem(val view: View, val block: (View) -> Unit)
