/*
 * Hides the loading view when a cancel fails; a null view is skipped.
 */
package es.bridavia.tienda.modules.order.detail

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun OrderDetailPresenter.onInvoiceAutomationCancelError() {
    view?.let { (it as BaseMvpFragment<*, *, *>).hideLoadingView() }
}
