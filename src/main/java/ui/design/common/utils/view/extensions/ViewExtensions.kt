package ui.design.common.utils.view.extensions

import android.view.View

/** The design system's view helpers. */
object ViewExtensions {
    /** Marks the view selected or not, which its drawable states (a selector) show. */
    @JvmStatic
    fun setSelected(view: View, selected: Boolean) {
        view.isSelected = selected
    }
}
