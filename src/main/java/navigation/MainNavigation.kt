package navigation

import android.content.Context
import android.content.Intent

/** The main screen's intents for a tab, as the deep-link entries build them. */
object MainNavigation {
    /** Opens main on the tab (none: main's default tab); mask as MainActivity.newIntent's. */
    @JvmStatic
    fun intentForTab(context: Context, tabIndex: Int?, mask: Int): Intent =
        com.android.volley.toolbox.f_2.p(context, tabIndex, false, mask)

    /** Opens main on the tab, with the help sheet shown when showHelp is set. */
    @JvmStatic
    fun intentForSection(context: Context, tabIndex: Int?, showHelp: Boolean): Intent =
        com.android.volley.toolbox.f_2.p(context, tabIndex, showHelp, 0)
}
