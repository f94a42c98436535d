/*
 * Shows the loading view that AddProductsMerge displays when its order flow starts, and does
 * nothing without a view.
 */
package es.bridavia.tienda.modules.cart

import es.bridavia.tienda.common.view.fragment.BaseFragment

internal class GetOrderShowLoading(
    private val presenter: ShoppingCartPresenter,
) {

    suspend operator fun invoke() {
        (presenter.view as BaseFragment<*, *, *>?)?.showLoadingView()
    }
}
