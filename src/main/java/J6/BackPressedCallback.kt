package J6

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import y7.WebViewFragment

/**
 * A screen's back press. Kind 4, the web screen: the page goes back in its history while it has one,
 * then the screen closes.
 */
class BackPressedCallback(val activity: FragmentActivity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val page = activity.supportFragmentManager.findFragmentByTag("y7.b") as WebViewFragment?
        if (kind == 4 && page != null && page.goBack()) return
        activity.finish()
    }
}
