/*
 * Plain fragment that has the Fragment constructor inflate the given layout resource.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class LayoutFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {
}
