/*
 * Writes a shopping list's merged cart through the repository with no order id, then reports how
 * many units were added.
 */
package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.repository.cart.CartRepository
import kotlinx.coroutines.flow.FlowCollector
import app.shoppinglist.AddProductsToCartResult
import app.shoppinglist.ShoppingListDetail

internal suspend fun FlowCollector<Int>.emitAddShoppingListToCart(
    repository: CartRepository,
    result: AddProductsToCartResult,
    manager: CartManagerImpl,
    shoppingListDetail: ShoppingListDetail
) {
    repository.putCart(result.mergedCart, null).collect(
        CartFlowCollector(result, manager, shoppingListDetail)
    )
    // Runs only after the put flow has completed.
    emit(result.unitsAdded)
}
