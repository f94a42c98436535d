/*
 * Creates a shopping list that has only a name, then emits the id taken from the API response.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.AddShoppingListBody
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.addShoppingListEmptyFlow(
    repository: ShoppingListRepositoryImpl,
    name: String
) {
    // The token is fetched first and is sent as the userId argument.
    val token = repository.tokenProvider.token()
    val result = repository.apiService.addShoppingList(
        userId = token,
        body = AddShoppingListBody(name = name)
    )
    emit(result.id)
}
