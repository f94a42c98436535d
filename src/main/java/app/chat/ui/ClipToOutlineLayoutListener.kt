package app.chat.ui

import android.view.View
import android.view.ViewOutlineProvider

/** Clips the view to its background's outline once it is laid out, then stops listening. */
class ClipToOutlineLayoutListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }
}
