/*
 * Shows NotifyMeFragment in android.R.id.content, tagged with its fully qualified class name. The
 * fragment comes from an ActionDispatcher with index 13, bound to this activity.
 */
package es.bridavia.tienda.modules.onboarding.activity

import app.base.HiltBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment
import shoppinglists.ActionDispatcher

@AndroidEntryPoint
class NotifyMeActivity : HiltBaseActivity(14) {
    override fun initViews() {
        // The launching intent's EXTRA_POSTAL_CODE becomes the postal_code argument the fragment
        // requires.
        showFragmentOnce("es.bridavia.tienda.modules.onboarding.fragment.NotifyMeFragment", android.R.id.content, {
            // If the dispatcher returns anything but a NotifyMeFragment, the cast throws
            // ClassCastException.
            ActionDispatcher(this, 13).invoke() as NotifyMeFragment
        })
    }

    companion object {
        const val REQUEST_ID = 0
    }
}
