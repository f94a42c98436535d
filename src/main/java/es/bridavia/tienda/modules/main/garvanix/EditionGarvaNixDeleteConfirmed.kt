/*
 * Suspending handler: refreshes the cart, then reloads the presenter's recommendations.
 */
package es.bridavia.tienda.modules.main.garvanix

import es.bridavia.tienda.manager.cart.CartManagerImpl

internal class EditionGarvaNixDeleteConfirmed(
    private val presenter: EditionGarvaNixListPresenter
) : suspend (Unit) -> Unit {
    override suspend fun invoke(value: Unit) {
        (presenter.cartManager as CartManagerImpl).refreshCart()
        presenter.loadRecommendations()
    }
}
