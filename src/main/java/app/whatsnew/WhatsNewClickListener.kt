/*
 * Handles the two buttons of the shopping-lists announcement screen. Type 0 records the
 * go-to-lists choice and restarts the main activity; any other type records the understood choice
 * and closes the hosting activity.
 */
package app.whatsnew

import android.content.Intent
import android.view.View
import analytics.events.AnalyticsEvent
import com.android.volley.toolbox.f_2
import es.bridavia.tienda.analytics.events.click.WhatsNewShoppingListsClickOption
import es.bridavia.tienda.modules.main.activity.MainActivity

class WhatsNewClickListener(
    val fragment: WhatsNewShoppingListsFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.analytics.track(AnalyticsEvent(WhatsNewShoppingListsClickOption.GO_TO_LISTS, 11))
                val tabs = MainActivity.TAB_HOME_INDEX
                val mainActivityIntent = f_2.p(fragment.requireContext(), 2, false, 8)
                // Together these flags start the main activity in a fresh task and drop the
                // existing activity stack, including this screen.
                mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                fragment.startActivity(mainActivityIntent)
            }
            else -> {
                fragment.analytics.track(AnalyticsEvent(WhatsNewShoppingListsClickOption.UNDERSTOOD, 11))
                // activity is null once the fragment is detached, and then nothing is finished.
                fragment.activity?.finish()
            }
        }
    }
}
