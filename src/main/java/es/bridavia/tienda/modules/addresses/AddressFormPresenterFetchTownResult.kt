/*
 * Applies a town lookup result. A usable zip code is copied into the address and the postal code
 * field, a found event is tracked and postal code validation runs; otherwise only a not-found
 * event is tracked.
 */
package es.bridavia.tienda.modules.addresses

import analytics.TownNotFoundEvent
import binding.FragmentAddressFormNewBinding
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.AddressFormFragmentNew
import tracking.TownFoundEvent

internal fun AddressFormPresenterNew.fetchTownResult(
    townAddress: SuggestedAddress,
) {
    val cpCode = townAddress.zipCode
    // Whitespace-only zip codes count as missing, just like null or empty ones.
    if (!cpCode.isNullOrBlank()) {
        address = address.copy(postalCode = cpCode)
        (view as AddressFormFragmentNew?)?.let { fragment ->
            (fragment.binding as FragmentAddressFormNewBinding).postalCode.setText(cpCode)
        }
        eventTracker.dispatcher.track(
            TownFoundEvent(
                1,
                address.dataBaseId,
                address.zipCode,
                inputSessionId
            ),
        )
        validatePostalCode()
    } else {
        eventTracker.dispatcher.track(TownNotFoundEvent(address.dataBaseId, inputSessionId, 1))
    }
}
