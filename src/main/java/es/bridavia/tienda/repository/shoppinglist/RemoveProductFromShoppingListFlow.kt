/*
 * Removes one product from a shopping list through the API and emits Unit once the request
 * returns; any exception from the call propagates to the collector.
 */
package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.removeProductFromShoppingListFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String,
    productId: String
) {
    val token = repository.tokenProvider.token()
    repository.apiService.removeProductFromShoppingList(
        userId = token,
        listId = shoppingListId,
        productId = productId
    )
    emit(Unit)
}
