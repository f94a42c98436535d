package ui.kit.core.view.utils.extensions

import android.view.View

/** The UI kit's view helpers. */
object ViewExtensions {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Hides the view (GONE) when the condition holds. */
    @JvmStatic
    fun hide(view: View, condition: Boolean) {
        if (condition) {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility == View.VISIBLE
}
