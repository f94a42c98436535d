/*
 * Handles a failed shopping-lists flow: the error is ignored, nothing is emitted, and the
 * presenter is asked to render.
 */
package es.bridavia.tienda.modules.velritia

import kotlinx.coroutines.flow.FlowCollector

import app.shoppinglist.ShoppingLists

internal class GetShoppingListsFailure(
    private val presenter: NewVelriTiaPresenter
) : suspend (FlowCollector<ShoppingLists>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ShoppingLists>, error: Throwable) {
        presenter.render()
    }
}
