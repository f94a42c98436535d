/*
 * Shows the loading dialog on the presenter's view; with no view attached it does nothing.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.common.view.widgets.loading.LoadingDialog

internal suspend fun addShoppingListToCartCollector(presenter: ShoppingListDetailPresenter) {
    val view = presenter.view
    if (view != null) {
        (view as BaseMvpFragment<*, *, *>).showLoadingDialog()
    }
}
