/*
 * Fetches shopping lists together with check data for the given product id and emits the API
 * result without transformation.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.ShoppingListsWithCheck
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShoppingListsWithCheck>.getShoppingListsWithProductCheckFlow(
    repository: ShoppingListRepositoryImpl,
    productId: String
) {
    val token = repository.tokenProvider.token()
    val result = repository.apiService.getShoppingListsWithProductCheck(
        userId = token,
        productId = productId
    )
    emit(result)
}
