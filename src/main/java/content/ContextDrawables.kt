package content

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** ContextCompat's drawable lookup under the name the profile screen calls it by. */
object ContextDrawables {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
