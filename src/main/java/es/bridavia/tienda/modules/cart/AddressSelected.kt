/*
 * Passes the chosen address's postal code to the presenter so that it is shown.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.model.profile.Address

internal class AddressSelected(
    private val presenter: ShoppingCartPresenter,
) {

    suspend operator fun invoke(address: Address) {
        presenter.showPostalCode(address.postalCode)
    }
}
