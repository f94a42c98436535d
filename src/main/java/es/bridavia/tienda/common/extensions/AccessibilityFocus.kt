package es.bridavia.tienda.common.extensions

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/** Moves the accessibility focus to this view (see ViewExtensions.sendAccessibilityFocus). */
fun View.requestAccessibilityFocus(delayMove: Boolean, restoreImportance: Boolean) =
    ViewExtensions.sendAccessibilityFocus(this, delayMove, restoreImportance)

/**
 * Moves the accessibility focus to the toolbar's title view; mask and delayMove as in
 * ViewExtensions.sendAccessibilityFocus$default. A toolbar with no title view does nothing.
 */
fun Toolbar.focusTitle(mask: Int, delayMove: Boolean) {
    val titleView = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it is TextView && it.text == title } ?: return
    ViewExtensions.`sendAccessibilityFocus$default`(titleView, mask, delayMove)
}
