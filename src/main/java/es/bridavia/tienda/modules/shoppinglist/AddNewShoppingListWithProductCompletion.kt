/*
 * Shows the attached view's loading indicator; does nothing when no view is attached.
 */
package es.bridavia.tienda.modules.shoppinglist

internal fun AddShoppingListPresenter.addNewShoppingListWithProductCompletion() {
    view?.showLoading()
}
