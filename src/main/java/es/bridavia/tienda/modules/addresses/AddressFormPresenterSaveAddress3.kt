/*
 * Handles a saved address by first tracking the event. Then, if a view with an activity is
 * attached, it returns the address to the caller as an OK result under "extra.ADDRESS_RESULT" and
 * finishes that activity.
 */
package es.bridavia.tienda.modules.addresses

import analytics.events.ShoppingListEvent
import android.app.Activity
import android.content.Intent
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment

internal fun AddressFormPresenter.onAddressSaved(address: Address) {
    dependencies.analytics.track(ShoppingListEvent(profileId, address.id, accuracyState))
    (view as AddressFormFragment<*, *>?)?.activity?.let { activity ->
        Intent().apply { putExtra("extra.ADDRESS_RESULT", address) }.also { result ->
            activity.setResult(Activity.RESULT_OK, result)
        }
        activity.finish()
    }
}
