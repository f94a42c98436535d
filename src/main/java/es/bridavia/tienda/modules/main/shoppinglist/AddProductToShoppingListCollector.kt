/*
 * Passes a collected product to presenter.updateProduct with its flag set to true.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.model.product.Product

internal suspend fun addProductToShoppingListCollector(presenter: ShoppingListDetailPresenter, product: Product) {
    presenter.updateProduct(product, true)
}
