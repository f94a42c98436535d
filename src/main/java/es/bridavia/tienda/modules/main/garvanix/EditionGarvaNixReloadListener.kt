/*
 * Non-suspending callback: refreshes the cart, then reloads the presenter's recommendations.
 */
package es.bridavia.tienda.modules.main.garvanix

import es.bridavia.tienda.manager.cart.CartManagerImpl

internal class EditionGarvaNixReloadListener(
    private val presenter: EditionGarvaNixListPresenter
) : () -> Unit {
    /**
     * The cast fails unless cartManager is a CartManagerImpl.
     */
    override fun invoke() {
        (presenter.cartManager as CartManagerImpl).refreshCart()
        presenter.loadRecommendations()
    }
}
