/*
 * Loads suggestions for the given shopping list and emits the SuggestionsState from the API; only
 * the endpoint differs from the search suggestions variant.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.SuggestionsState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<SuggestionsState>.getShoppingListSuggestionsFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListSuggestions(
            userId = token,
            listId = shoppingListId,
        )
    )
}
