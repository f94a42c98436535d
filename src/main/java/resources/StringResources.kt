package resources

import android.content.Context

/** A text of the app's resources, read through the given context. */
object StringResources {
    @JvmStatic
    fun getString(context: Context, textRes: Int): String = context.getString(textRes)
}
