/*
 * Shows the loading view when a cancel starts; nothing happens without a view.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onInvoiceAutomationCancelStart() {
    view?.let { (it as BaseMvpFragment<*, *, *>).showLoadingView() }
}
