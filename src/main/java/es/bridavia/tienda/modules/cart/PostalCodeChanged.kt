/*
 * When invoked, shows the postal code given at construction through the presenter.
 */
package es.bridavia.tienda.modules.cart

internal class PostalCodeChanged(
    private val presenter: ShoppingCartPresenter,
    private val newPostalCode: String
) {

    suspend operator fun invoke() {
        presenter.showPostalCode(newPostalCode)
    }
}
