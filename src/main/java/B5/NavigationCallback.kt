package B5

import android.app.Activity

/** A screen's step once its work is done. Kind 28: the category edit's changes are reviewed, and the screen closes. */
class NavigationCallback(val activity: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
