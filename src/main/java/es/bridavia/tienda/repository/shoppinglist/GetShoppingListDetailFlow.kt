package es.bridavia.tienda.repository.shoppinglist

import es.bridavia.tienda.modules.shoppinglist.ShoppingListItem

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShoppingListItem>.getShoppingListDetailFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    // The token is read on every collection and never cached in this function.
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListDetail(
            token = token,
            shoppingListId = shoppingListId
        )
    )
}
