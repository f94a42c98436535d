/*
 * Shows the detail fragment's loading view only when showLoading is true and a view is attached.
 * Otherwise it does nothing.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment

internal suspend fun loadShoppingListDetailLoading(showLoading: Boolean, presenter: ShoppingListDetailPresenter) {
    if (showLoading) {
        val view = presenter.view
        if (view != null) {
            (view as ShoppingListDetailFragment).showLoadingView()
        }
    }
}
