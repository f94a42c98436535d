/*
 * Hides the loading dialog on the presenter's view, and does nothing when there is no view.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.view.fragment.BaseFragment

internal class AddProductsHideLoading(
    private val presenter: ShoppingCartPresenter,
) {

    suspend operator fun invoke() {
        (presenter.view as BaseFragment<*, *, *>?)?.hideLoadingDialog()
    }
}
