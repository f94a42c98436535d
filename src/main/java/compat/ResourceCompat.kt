package compat

import android.content.Context
import android.graphics.drawable.Drawable

/** [ContextResources] under the name the popup menu and the toolbar helpers use. */
object ResourceCompat {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextResources.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextResources.getDrawable(context, drawableRes)
}
