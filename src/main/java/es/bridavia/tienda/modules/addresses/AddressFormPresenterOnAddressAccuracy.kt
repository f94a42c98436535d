/*
 * Routes a geocoding result by accuracy. HIGH passes the suggested address and the
 * missing-postal-code flag to useUserAddress. Any other accuracy opens the map screen through the
 * fragment's launcher, using the presenter's current address rather than addressToSave, plus the
 * bounds, regional alert flag and session id.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.profile.Accuracy
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.activity.AddressMapActivity
import es.bridavia.tienda.modules.address.fragment.AddressFormFragmentNew
import geocode.GeocodeResult

internal fun AddressFormPresenterNew.onAddressAccuracy(addressToSave: SuggestedAddress, geocodeResult: GeocodeResult) {
    val mapBounds = geocodeResult.bounds
    val showRegionalAlertMessage = geocodeResult.showRegionalAlertMessage
    val isPostalCodeMissing = geocodeResult.isPostalCodeMissing
    when (geocodeResult.accuracy) {
        Accuracy.HIGH -> useUserAddress(addressToSave, isPostalCodeMissing)
        // Not accurate enough: let the user place the address on the map
        else -> (view as AddressFormFragmentNew?)?.let { fragment ->
            val params = AddressMapActivity.Params(
                address,
                mapBounds,
                showRegionalAlertMessage,
                inputSessionId,
            )
            fragment.mapLauncher.launch(params, null)
        }
    }
    // Runs after either branch, including when view is null and no map is launched.
    view?.hidePresenterProgress()
}
