package es.bridavia.tienda.repository.shoppinglist

import kotlinx.coroutines.flow.FlowCollector

/**
 * productId is only forwarded to the API; the result is emitted unmapped.
 */
internal suspend fun FlowCollector<ShoppingListsDto>.getShoppingListsWithProductCheckFlow(
    repository: ShoppingListRepositoryImpl,
    productId: String
) {
    val token = repository.tokenProvider.token()
    val result = repository.apiService.getShoppingListsWithProductCheck(
        token = token,
        productId = productId
    )
    emit(result)
}
