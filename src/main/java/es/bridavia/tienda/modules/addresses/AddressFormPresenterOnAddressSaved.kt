/*
 * After a save, tracks the save event, returns the saved address to the hosting activity as a
 * RESULT_OK extra and finishes it. It then hides progress if a view remains attached.
 */
package es.bridavia.tienda.modules.addresses

import analytics.SaveAddressEvent
import android.app.Activity
import android.content.Intent
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressFormFragmentNew

internal fun AddressFormPresenterNew.onAddressSaved(address: Address) {
    eventTracker.dispatcher.track(
        SaveAddressEvent(inputSessionId, address.id, hasPreviousAddresses()),
    )
    (view as AddressFormFragmentNew?)?.activity?.let { activity ->
        val intent = Intent()
        // This key string must match wherever the result is read back.
        intent.putExtra("extra.ADDRESS_RESULT", address)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
    view?.hidePresenterProgress()
}
