/*
 * Handles a tap on an autocomplete suggestion. Under the fragment's double-tap blocker, it passes
 * the search field's current text, the tapped SessionInfo and its row position to the presenter's
 * onAddressClicked.
 */
package es.bridavia.tienda.modules.address.fragment

import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.addresses.AutocompletedAddressListPresenter
import kotlin.jvm.internal.FunctionReferenceImpl
import scheduling.DelayedActions
import app.session2.SessionInfo

internal class AutocompletedAddressListItemClick(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<SessionInfo, Int, Any?> {
    override operator fun invoke(item: SessionInfo, position: Int) {
        val fragment = receiver as AutocompletedAddressListFragment
        val blocker = fragment.doubleTapBlocker
        // Ignores taps while a previous one is still being handled
        if (!blocker.locked) {
            blocker.locked = true
            val presenter = fragment.presenter as AutocompletedAddressListPresenter
            // The search text is read when the tap happens, so the presenter gets what the field
            // shows then, not necessarily the text the suggestions were fetched for.
            presenter.onAddressClicked(fragment.binding.searchView.getText(), item, position)
            // Same 700 ms DelayedActions scheduling as the picker's new-address tap. The lock is
            // set before the presenter call.
            DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
        }
    }
}
