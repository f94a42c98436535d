/*
 * Applies a geocoded suggestion in the confirm step: it stores the suggestion on the presenter,
 * hides loading, shows the town and postal code, tracks a pin-drop event, then opens the address
 * form with it. Each view step is skipped when the presenter's view is null, and target, zoomLevel
 * and saveButtonEnabled only feed the event.
 */
package es.bridavia.tienda.modules.addresses

import app.analytics2.AddressMapPinDropEvent
import app.analytics2.LocateMeFlowType
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates

class ConfirmAddressCollector(
    private val presenter: LocationMapPresenter,
    private val target: MapCoordinates,
    private val zoomLevel: Float,
    private val saveButtonEnabled: Boolean
) {
    suspend operator fun invoke(address: SuggestedAddress) {
        presenter.suggestedAddress = address
        (presenter.view as LocationMapFragment?)?.run { hideLoading() }
        (presenter.view as LocationMapFragment?)?.run { binding.addressText.text = address.formatTownAndPostalCode() }
        // The event's address comes from presenter.address, and a missing postal code or town
        // becomes an empty string.
        presenter.dependencies.analyticsTracker.track(
            AddressMapPinDropEvent(
                flowType = LocateMeFlowType.LOCATE_ME,
                coordinates = target,
                address = presenter.address,
                postalCode = address.postalCode.orEmpty(),
                city = address.town.orEmpty(),
                mapZoomLevel = zoomLevel,
                saveButtonEnabled = saveButtonEnabled
            )
        )
        (presenter.view as LocationMapFragment?)?.run { openAddressForm(address, presenter.address) }
    }
}
