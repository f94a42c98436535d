/*
 * Asks the API to refresh suggestions for a shopping list and emits Unit; the refreshed
 * suggestions are not returned, so loading them takes a separate request.
 */
package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.refreshShoppingListSuggestionsFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    repository.apiService.refreshShoppingListSuggestions(
        userId = token,
        listId = shoppingListId
    )
    emit(Unit)
}
