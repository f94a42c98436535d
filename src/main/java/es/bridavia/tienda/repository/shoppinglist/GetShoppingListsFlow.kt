/*
 * Fetches the shopping lists for the current token and emits the response as the flow's single
 * value.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.ShoppingLists
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShoppingLists>.getShoppingListsFlow(
    repository: ShoppingListRepositoryImpl
) {
    val token = repository.tokenProvider.token()

    emit(repository.apiService.getShoppingLists(userId = token))
}
