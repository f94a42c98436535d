/*
 * Applies a town looked up for the postal code. A non-blank town is copied into the presenter's
 * address, written into the form's town field when a view is attached, and tracked; otherwise only
 * a different analytics event is tracked.
 */
package es.bridavia.tienda.modules.addresses

import analytics.events.FlowEvent
import es.bridavia.tienda.databinding.FragmentAddressFormNewBinding as FormBinding
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment
import app.analytics2.AddressFormEvent

internal fun AddressFormPresenter.onTownFetched(fetchedAddress: SuggestedAddress) {
    val town = fetchedAddress.town
    if (town != null && town.isNotBlank()) {
        address = address.copy(town = town)
        (view as AddressFormFragment<*, *>?)?.let { fragment ->
            (fragment.binding!! as FormBinding).townInput.setText(town)
        }
        dependencies.analytics.track(AddressFormEvent(address.postalCode, address.town, 1, profileId))
        // Runs after the address copy, so validity is checked against the fetched town.
        updateFormValidity()
    } else {
        dependencies.analytics.track(FlowEvent(address.postalCode, profileId, 1))
    }
}
