/*
 * Reloads the list detail, passing false for both loadShoppingListDetail flags.
 */
package es.bridavia.tienda.modules.main.shoppinglist

internal suspend fun addProductToShoppingListReload(presenter: ShoppingListDetailPresenter) {
    presenter.loadShoppingListDetail(false, false)
}
