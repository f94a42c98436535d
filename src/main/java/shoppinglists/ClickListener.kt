/*
 * Handles both taps of ShoppingListsAnonymousFragment, choosing by action. Action 0 opens the
 * search screen with SearchIntents code 6, and any other value starts the login flow through the
 * fragment's viewModel launcher with the SHOPPING_LISTS entry point.
 */
package shoppinglists

import android.content.Context
import android.view.View
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.manager.session.LoginEntryPoint
import app.activity.injection.SearchIntents
import scheduling.DelayedActions

class ClickListener(val fragment: ShoppingListsAnonymousFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val blocker = fragment.doubleTapBlocker
                // While the shared ClickGuard is locked, taps are ignored, so a quick double tap
                // opens search only once. The lock is taken before the activity start, and it is
                // taken even when the fragment has no activity.
                if (!blocker.locked) {
                    blocker.locked = true
                    val activity: Context? = fragment.activity
                    if (activity != null) {
                        activity.startActivity(SearchIntents.createIntent(activity, 6))
                    }
                    // Releases the blocker again after 700 ms
                    DelayedActions.postDelayed(blocker, blocker.pendingJobs as PendingJobs, 700L)
                }
            }
            else -> fragment.viewModel.launch(LoginEntryPoint.SHOPPING_LISTS, null)
        }
    }
}
