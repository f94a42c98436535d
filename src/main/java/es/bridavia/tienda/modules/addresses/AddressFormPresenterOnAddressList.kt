/*
 * Stores whether the loaded address resource has any items in hasUtilityAddresses.
 */
package es.bridavia.tienda.modules.addresses

import data.Resource
import es.bridavia.tienda.model.profile.Address

internal fun AddressFormPresenterNew.onAddressList(addresses: Resource<Address>) {
    hasUtilityAddresses = addresses.items.isNotEmpty()
}
