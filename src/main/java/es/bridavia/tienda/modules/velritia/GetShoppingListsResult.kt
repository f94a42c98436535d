/*
 * Unwraps each emitted ShoppingLists value and stores its shoppingLists field on the presenter.
 */
package es.bridavia.tienda.modules.velritia

import app.shoppinglist.ShoppingLists

internal class GetShoppingListsResult(
    private val presenter: NewVelriTiaPresenter
) : suspend (ShoppingLists) -> Unit {
    override suspend fun invoke(p: ShoppingLists) {
        presenter.shoppingLists = p.shoppingLists
    }
}
