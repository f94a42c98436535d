/*
 * Shows the loading view as confirmation starts, if a view is attached.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onInvoiceAutomationConfirmStart() {
    view?.let { (it as BaseMvpFragment<*, *, *>).showLoadingView() }
}
