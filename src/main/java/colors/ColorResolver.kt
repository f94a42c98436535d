package colors

import android.content.Context
import androidx.core.content.ContextCompat

/** A colour of the app's resources by id, as the suggestions skeleton asks for it. */
object ColorResolver {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
