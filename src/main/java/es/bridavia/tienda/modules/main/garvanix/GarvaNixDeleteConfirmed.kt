/*
 * Suspending handler that refreshes the cart, then calls the presenter's loadGarvaNix.
 */
package es.bridavia.tienda.modules.main.garvanix

import es.bridavia.tienda.manager.cart.CartManagerImpl

internal class GarvaNixDeleteConfirmed(
    private val presenter: GarvaNixListPresenter
) : suspend (Unit) -> Unit {
    /**
     * Throws ClassCastException unless cartManager is a CartManagerImpl.
     */
    override suspend fun invoke(value: Unit) {
        (presenter.cartManager as CartManagerImpl).refreshCart()
        presenter.loadGarvaNix()
    }
}
