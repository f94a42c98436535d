/*
 * Sets isNewAddress to true exactly when the fetched address page has results.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.profile.Address
import app.model.PaginatedList

internal fun AddressFormPresenter.updateIsNewAddress(list: PaginatedList<Address>) {
    isNewAddress = list.results.isNotEmpty()
}
