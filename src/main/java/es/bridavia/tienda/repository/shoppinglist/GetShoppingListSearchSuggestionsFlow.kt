/*
 * Loads search suggestions for the given shopping list and emits the returned SuggestionsState
 * unchanged, after the same token lookup used by the other calls.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.SuggestionsState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SuggestionsState>.getShoppingListSearchSuggestionsFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListSearchSuggestions(
            userId = token,
            listId = shoppingListId
        )
    )
}
