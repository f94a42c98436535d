/*
 * Sets the quantity of a product within a shopping list through the API and emits Unit once the
 * call returns.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.UpdateShoppingListProductQuantity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.editProductQuantityFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String,
    productId: String,
    quantity: Double
) {
    val token = repository.tokenProvider.token()
    repository.apiService.editShoppingListProductQuantity(
        userId = token,
        listId = shoppingListId,
        productId = productId,
        body = UpdateShoppingListProductQuantity(quantity = quantity)
    )
    emit(Unit)
}
