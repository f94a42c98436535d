package application

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** Hilt's lookup of the Application behind a context, under the name the app's helpers call. */
object ApplicationLookup {
    @JvmStatic
    fun getApplication(context: Context): Application = Contexts.getApplication(context)
}
