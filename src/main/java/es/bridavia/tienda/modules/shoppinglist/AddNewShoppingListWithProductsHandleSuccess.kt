/*
 * Passes the nullable list id and the name to the view's finishWithResult.
 */
package es.bridavia.tienda.modules.shoppinglist

internal fun AddShoppingListPresenter.addNewShoppingListWithProductsHandleSuccess(shoppingListId: String?, shoppingListName: String) {
    view?.finishWithResult(shoppingListId, shoppingListName)
}
