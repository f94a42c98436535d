package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits at most one ProductSuggestions per collection; the token is fetched each time.
 */
internal suspend fun FlowCollector<ProductSuggestions>.getShoppingListSuggestionsFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListSuggestions(
            token = token,
            shoppingListId = shoppingListId,
        )
    )
}
