/*
 * Reports a failed add-to-cart by showing the unknown network error message on the presenter's
 * view, if one is attached.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal suspend fun addShoppingListToCartErrorHandler(presenter: ShoppingListDetailPresenter) {
    val view = presenter.view
    if (view != null) {
        (view as BaseMvpFragment<*, *, *>).run { showError(getString(es.bridavia.tienda.R.string.network_unknown_error)) }
    }
}
