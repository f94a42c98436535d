package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShoppingListsDto>.getShoppingListsFlow(
    repository: ShoppingListRepositoryImpl
) {
    val token = repository.tokenProvider.token()

    // Single emission; the DTO is passed on without mapping.
    emit(repository.apiService.getShoppingLists(token = token))
}
