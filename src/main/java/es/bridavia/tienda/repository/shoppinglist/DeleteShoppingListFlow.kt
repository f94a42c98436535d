/*
 * Deletes the shopping list with the given id through the API and emits Unit once the request
 * returns.
 */
package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.deleteShoppingListFlow(
    repository: ShoppingListRepositoryImpl,
    id: String
) {
    val token = repository.tokenProvider.token()
    repository.apiService.deleteShoppingList(
        userId = token,
        listId = id
    )
    emit(Unit)
}
