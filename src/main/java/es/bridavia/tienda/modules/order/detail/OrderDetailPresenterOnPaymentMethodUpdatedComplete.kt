/*
 * After a payment method update, shows the success dialog unless the order is missing or has a
 * payment incidence, then reloads it.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment

internal fun OrderDetailPresenter.onPaymentMethodUpdatedComplete() {
    val currentOrder = order
    if (currentOrder != null && !currentOrder.isPaymentIncidence()) {
        view?.let { (it as OrderDetailFragment).showPaymentChangedSuccessDialog() }
    }
    OrderDetailPresenter.loadOrder(this, 2)
}
