/*
 * Success handler for a fetch-and-save lookup. It stores the mini address as pendingAddress, stops
 * the subtitle's loading animation, passes the address to presenter.saveAddressByOrigin and then
 * tracks a pin-drop event with the captured coordinates, zoom and button state. Unlike the
 * fetch-only handler, it neither enables the continue button nor writes text into the subtitle.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.widgets.loading.LoadingText
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import app.model.serializers.AddressMini
import app.analytics2.AddressMapPinDropEvent

class AddressMapPresenterFetchAndSaveAddressMini3(
    private val presenter: AddressMapPresenter,
    private val coordinates: MapCoordinates,
    private val zoom: Float,
    private val continueButtonEnabled: Boolean,
) {
    operator fun invoke(addressMini: AddressMini) {
        presenter.pendingAddress = addressMini
        // Stop the subtitle's loading animation
        (presenter.view as AddressMapFragment?)?.let { fragment ->
            val loadingText: LoadingText = fragment.binding.loadingSubtitle
            loadingText.isLoading = false
            loadingText.loadingDrawable?.stop()
            loadingText.requestLayout()
        }
        // pendingAddress is assigned above, so saveAddressByOrigin runs with it already set;
        // analytics is tracked only after this call returns.
        presenter.saveAddressByOrigin(addressMini)
        presenter.dependencies.analytics.track(
            event = AddressMapPinDropEvent(
                flow = presenter.flow,
                coordinates = coordinates,
                countryCode = presenter.countryCode,
                postalCode = addressMini.postalCode.orEmpty(),
                town = addressMini.town.orEmpty(),
                zoom = zoom,
                continueButtonEnabled = continueButtonEnabled,
            )
        )
    }
}
