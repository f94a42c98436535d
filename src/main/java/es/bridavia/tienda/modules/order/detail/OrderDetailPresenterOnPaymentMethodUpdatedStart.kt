/*
 * Shows the loading dialog when a payment method update starts.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onPaymentMethodUpdatedStart() {
    view?.let { (it as BaseMvpFragment<*, *, *>).showLoadingDialog() }
}
