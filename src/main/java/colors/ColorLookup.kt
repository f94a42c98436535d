package colors

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** The app's colour state lists by id, as the slot rows ask for them. */
object ColorLookup {
    @JvmStatic
    fun getColorStateList(context: Context, colorRes: Int): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}
