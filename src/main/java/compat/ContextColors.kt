package compat

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/**
 * The app's colours by resource id, resolved against the context's theme.
 */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(context, colorRes)
}
