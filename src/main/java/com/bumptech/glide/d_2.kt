package com.bumptech.glide

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Helper bag under its obfuscated name: D is the view binding's child lookup
 * (ViewBindings.findChildViewById). Add other members as their callers need them.
 */
object d_2 {
    @JvmStatic
    fun D(id: Int, view: View): View? = ViewBindings.findChildViewById<View>(view, id)
}
