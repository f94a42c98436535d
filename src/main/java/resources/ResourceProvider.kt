package resources

import android.content.Context

/** The app's resources, handed to the screens that keep them. */
class ResourceProvider(val context: Context)
