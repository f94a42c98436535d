/*
 * Success handler for a mini-address lookup at captured map coordinates. It stores the result as
 * the presenter's pendingAddress and tracks a pin-drop analytics event with the captured zoom and
 * button state. It then enables the continue button and updates the loading subtitle. The subtitle
 * is hidden when town or postal code is missing; otherwise its loading animation is stopped and it
 * shows the town and postal code.
 */
package es.bridavia.tienda.modules.addresses

import android.view.View

import es.bridavia.tienda.common.view.widgets.loading.LoadingText
import es.bridavia.tienda.modules.address.fragment.AddressMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import app.model.serializers.AddressMini
import app.analytics2.AddressMapPinDropEvent

class AddressMapPresenterFetchAddressMini3(
    private val presenter: AddressMapPresenter,
    private val coordinates: MapCoordinates,
    private val zoom: Float,
    private val continueButtonEnabled: Boolean,
) {
    operator fun invoke(addressMini: AddressMini) {
        presenter.pendingAddress = addressMini

        // A missing postal code or town reaches the event as an empty string rather than null.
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

        (presenter.view as AddressMapFragment?)?.let { fragment ->
            fragment.binding.continueButton.isEnabled = true
        }

        // A null or blank part hides the subtitle. With town "Madrid" and postal code "28001", the
        // else branch shows "Madrid, 28001", because joinToString separates with ", " by default.
        if (addressMini.postalCode.isNullOrBlank() || addressMini.town.isNullOrBlank()) {
            (presenter.view as AddressMapFragment?)?.let { fragment ->
                fragment.binding.loadingSubtitle.visibility = View.GONE
            }
        } else {
            // Stop the subtitle's loading animation before showing the address
            (presenter.view as AddressMapFragment?)?.let { fragment ->
                val loadingText: LoadingText = fragment.binding.loadingSubtitle
                loadingText.isLoading = false
                loadingText.loadingDrawable?.stop()
                loadingText.requestLayout()
            }
            (presenter.view as AddressMapFragment?)?.let { fragment ->
                fragment.binding.loadingSubtitle.text =
                    listOf(addressMini.town, addressMini.postalCode).joinToString()
            }
        }
    }
}
