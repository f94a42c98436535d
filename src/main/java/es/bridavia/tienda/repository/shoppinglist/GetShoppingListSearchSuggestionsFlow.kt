package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the API response as is, without mapping, at most once per collection.
 */
internal suspend fun FlowCollector<ProductSuggestions>.getShoppingListSearchSuggestionsFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListSearchSuggestions(
            token = token,
            shoppingListId = shoppingListId
        )
    )
}
