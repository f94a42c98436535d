/*
 * Creates a named shopping list seeded with several products and their quantities in one API call,
 * then emits the new list's id.
 */
package es.bridavia.tienda.repository.shoppinglist

import app.shoppinglist.AddShoppingListWithProductsBody
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.addShoppingListWithProductsFlow(
    repository: ShoppingListRepositoryImpl,
    name: String,
    products: List<ProductCartQuantity>
) {
    val token = repository.tokenProvider.token()
    val result = repository.apiService.addShoppingListWithProducts(
        userId = token,
        body = AddShoppingListWithProductsBody(
            name = name,
            products = products
        )
    )
    emit(result.id)
}
