package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/**
 * The launch splash screen of an activity (AndroidX core-splashscreen). install() must run before
 * the activity's super.onCreate.
 */
open class ItemList(val activity: Activity) {
    private var splashScreen: SplashScreen? = null

    open fun install() {
        splashScreen = activity.installSplashScreen()
    }

    /** Keeps the splash screen shown for as long as condition says so; install() comes first. */
    open fun setKeepOnScreenCondition(condition: SplashScreen.KeepOnScreenCondition) {
        checkNotNull(splashScreen) { "install() was not called" }.setKeepOnScreenCondition(condition)
    }
}
