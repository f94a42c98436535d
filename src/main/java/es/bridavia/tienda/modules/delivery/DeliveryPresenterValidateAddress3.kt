/*
 * Selects the address, clears any chosen slot, then fetches that address's slots.
 */
package es.bridavia.tienda.modules.delivery

import es.bridavia.tienda.model.profile.Address

internal fun DeliveryPresenter.validateAddress3(address: Address) {
    selectedAddress = address
    selectedSlot = null
    fetchSlots(address)
}
