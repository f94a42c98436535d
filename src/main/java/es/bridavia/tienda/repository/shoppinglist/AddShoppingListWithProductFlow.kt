/*
 * Creates a named shopping list that already holds one product, in a single API call, and emits
 * the id of the created list.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.AddShoppingListWithProductBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.addShoppingListWithProductFlow(
    repository: ShoppingListRepositoryImpl,
    name: String,
    productId: String
) {
    // The token value, not a separate user id, fills the userId argument.
    val token = repository.tokenProvider.token()
    val result = repository.apiService.addShoppingListWithProduct(
        userId = token,
        body = AddShoppingListWithProductBody(
            name = name,
            productId = productId
        )
    )
    emit(result.id)
}
