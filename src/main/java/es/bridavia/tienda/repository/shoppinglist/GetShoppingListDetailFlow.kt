/*
 * Fetches the full detail of one shopping list and emits the API's response object unchanged as
 * the flow's single value.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.ShoppingListDetail

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShoppingListDetail>.getShoppingListDetailFlow(
    repository: ShoppingListRepositoryImpl,
    shoppingListId: String
) {
    val token = repository.tokenProvider.token()
    emit(
        repository.apiService.getShoppingListDetail(
            userId = token,
            listId = shoppingListId
        )
    )
}
