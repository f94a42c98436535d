package shared.ui.core.extensions.common.view

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/** GONE: the view gives up its space too. */
fun View.hide() {
    visibility = View.GONE
}
