/*
 * Applies a geocoded suggestion after a pin drop: it stores the suggestion on the presenter,
 * updates the LocationMapFragment and tracks a pin-drop event. Unlike the confirm collector, it
 * enables the save button and does not open the address form. Each view step is skipped when the
 * view is null.
 */
package es.bridavia.tienda.modules.addresses

import app.analytics2.AddressMapPinDropEvent
import app.analytics2.LocateMeFlowType
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import es.bridavia.tienda.repository.geocoding.MapCoordinates

class FetchAddressCollector(
    private val presenter: LocationMapPresenter,
    private val target: MapCoordinates,
    private val zoomLevel: Float,
    private val saveButtonEnabled: Boolean
) {
    suspend operator fun invoke(
        address: SuggestedAddress
    ) {
        presenter.suggestedAddress = address
        // Actions are enabled only when the pin moved; a target equal to presenter.coordinates,
        // compared with equals, leaves them as they were.
        if (target != presenter.coordinates) {
            (presenter.view as LocationMapFragment?)?.run { enableActions() }
        }
        (presenter.view as LocationMapFragment?)?.run { binding.saveButton.isEnabled = true }
        (presenter.view as LocationMapFragment?)?.run { hideLoading() }
        (presenter.view as LocationMapFragment?)?.run { binding.addressText.text = address.formatTownAndPostalCode() }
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
    }
}
