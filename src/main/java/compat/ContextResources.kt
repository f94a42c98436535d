package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The app's resources by id, resolved against the context (and its theme, for colours and
 * drawables).
 */
object ContextResources {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    @JvmStatic
    fun getString(context: Context, stringRes: Int): String = ContextCompat.getString(context, stringRes)
}
