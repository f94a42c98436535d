package design.system.ui.common.view.ext

import android.view.View

/** The design system's view helpers. */
object ViewExtensions {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
