package com.bumptech.glide

import android.view.View

/** View visibility helpers under the short name the app's renderers call them by. */
object e {
    /** Hides the view (GONE) when gone is true, shows it otherwise. */
    @JvmStatic
    fun G(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
