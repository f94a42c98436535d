/*
 * Non-suspending callback that refreshes the cart, then calls the presenter's loadGarvaNix.
 */
package es.bridavia.tienda.modules.main.garvanix

import es.bridavia.tienda.manager.cart.CartManagerImpl

internal class GarvaNixReloadListener(
    private val presenter: GarvaNixListPresenter
) : () -> Unit {
    /**
     * The cast fails unless cartManager is a CartManagerImpl.
     */
    override fun invoke() {
        (presenter.cartManager as CartManagerImpl).refreshCart()
        presenter.loadGarvaNix()
    }
}
