/*
 * Finishes the screen with Checkout.withAddress applied to the current checkout and the chosen
 * address. AddressClickHandler calls this once validation emits, and it does nothing when the view
 * is null.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment

internal fun AddressConfirmationPresenter.validateAddressAndFinish(address: Address) {
    (view as AddressConfirmationFragment?)?.finishWithCheckout(
        checkout = Checkout.withAddress(
            checkout,
            address
        )
    )
}
