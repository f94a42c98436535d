/*
 * Success handler for a saved address. It first tracks two analytics events built from the
 * address, the captured origin, the nullable zoom and the presenter's flow and country code. It
 * then hands the address back to the calling activity. When the fragment and its activity are both
 * non-null, the address is put into a result intent, the result is set to RESULT_OK and the
 * activity finishes; otherwise only the analytics run.
 */
package es.bridavia.tienda.modules.addresses

import android.app.Activity
import android.content.Intent

import app.base.BaseActivity
import es.bridavia.tienda.analytics.events.view.AddressMapSaveClickEvent.Origin
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import analytics.events.CartProductEvent
import analytics.events.ShoppingListEvent

class AddressMapPresenterSaveAddress3(
    private val presenter: AddressMapPresenter,
    private val origin: Origin,
    private val zoom: Float?,
) {
    operator fun invoke(address: Address) {
        presenter.dependencies.analytics.track(
            event = CartProductEvent(
                address = address,
                origin = origin,
                zoom = zoom,
                flow = presenter.flow,
                countryCode = presenter.countryCode,
            )
        )
        presenter.dependencies.analytics.track(
            event = ShoppingListEvent(presenter.countryCode, address.id, presenter.flow),
        )
        ((presenter.view as AddressMapFragment?)?.activity as BaseActivity?)?.let { activity ->
            Intent().apply {
                // The receiving side must read the saved address under this exact "extra.ADDRESS"
                // key.
                putExtra("extra.ADDRESS", address)
            }.also { intent ->
                activity.setResult(Activity.RESULT_OK, intent)
                // The result is set before finish so that it is delivered along with the closing
                // activity.
                activity.finish()
            }
        }
    }
}
