package util

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** Reads the dimensions given as plain numbers (how many cards a carousel shows at once). */
object DimensionUtils {
    /** A float dimension (format="float"), such as the number of items shown. */
    @JvmStatic
    fun getFloat(resources: Resources, id: Int): Float = ResourcesCompat.getFloat(resources, id)

    /** The same, under the name the edition carousels read it by. */
    @JvmStatic
    fun getFloatValue(resources: Resources, id: Int): Float = getFloat(resources, id)

    /** The same, under the name the carousels read it by. */
    @JvmStatic
    fun getDimension(resources: Resources, id: Int): Float = getFloat(resources, id)
}
