/*
 * Handles the picker's add-new-address row. It reaches the fragment through the presenter's view
 * and opens the autocompleted address list screen through the fragment's resultLauncher.
 * AddressPickerFragment.onAddressResult then reads the returned address.
 */
package es.bridavia.tienda.modules.address.fragment

import android.content.Intent
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.address.activity.AutocompletedAddressListActivity
import es.bridavia.tienda.modules.addresses.AddressPickerPresenter
import kotlin.jvm.internal.FunctionReferenceImpl
import scheduling.DelayedActions

internal class AddressPickerNewAddressClick(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override operator fun invoke() {
        val view = (receiver as AddressPickerPresenter).view
        // If the presenter has no view, the tap is dropped.
        if (view != null) {
            val fragment = view as AddressPickerFragment
            val blocker = fragment.doubleTapBlocker
            // Ignores taps while a previous one is still being handled
            if (!blocker.locked) {
                blocker.locked = true
                // Without an activity nothing is launched, but the blocker is still locked and
                // scheduled below.
                fragment.activity?.let { activity ->
                    fragment.resultLauncher.launch(Intent(activity, AutocompletedAddressListActivity::class.java), null)
                }
                // Hands the blocker, its pending jobs and a 700 ms delay to DelayedActions. The
                // lock is set before the launch, so taps that come in meanwhile are ignored.
                DelayedActions.schedule(blocker, blocker.pendingJobs as PendingJobs, 700L)
            }
        }
    }
}
