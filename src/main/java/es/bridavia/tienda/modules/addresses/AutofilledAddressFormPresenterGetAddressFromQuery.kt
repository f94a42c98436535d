/*
 * Merges an address chosen from a query into the presenter's suggestedAddress, keeping the current
 * zip code and city, then fills the street and number fields and refreshes the form.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment

internal fun AutofilledAddressFormPresenter.applyAddressFromQuery(address: SuggestedAddress, numberUpdated: String) {
    val isAutoSuggestionNumber = address.number.isNullOrBlank()

    suggestedAddress = address.copy(
        zipCode = suggestedAddress.zipCode,
        city = suggestedAddress.city,
        lat = address.lat,
        lon = address.lon,
        manualFlow = isAutoSuggestionNumber
    )
    // A null or blank number switches to the manual flow and takes the typed number, so number ""
    // with numberUpdated " 12 " gives streetNumber "12".
    if (isAutoSuggestionNumber) {
        suggestedAddress = suggestedAddress.copy(
            streetNumber = numberUpdated.trim()
        )
    }
    (view as AddressFormFragment?)?.let { it.binding.streetEditText.setText(suggestedAddress.street) }
    (view as AddressFormFragment?)?.let { it.binding.numberEditText.setText(suggestedAddress.streetNumber) }

    refreshForm()
}
