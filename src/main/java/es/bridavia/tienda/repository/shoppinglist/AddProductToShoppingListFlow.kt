/*
 * Adds a product to an existing shopping list through the API and emits Unit once the call
 * returns.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.AddProductToShoppingListBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.addProductToShoppingListFlow(
    repository: ShoppingListRepositoryImpl,
    productId: String,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    repository.apiService.addProductToShoppingList(
        userId = token,
        listId = shoppingListId,
        body = AddProductToShoppingListBody(productId = productId)
    )
    // This is never reached if the call throws; the exception goes to the collector instead.
    emit(Unit)
}
