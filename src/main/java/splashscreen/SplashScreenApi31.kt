package splashscreen

import android.app.Activity
import splash.ItemList

/**
 * The splash screen on API 31 and later, where the platform draws it; the AndroidX library picks
 * the platform path itself on these versions.
 */
class SplashScreenApi31(activity: Activity) : ItemList(activity)
