package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The dialog is hidden whatever the throwable; a null view does nothing.
 */
internal suspend fun ModifyInvoicePresenter.hideLoading(
    flowCollector: FlowCollector<*>,
    throwable: Throwable
) {
    (view as BaseMvpFragment?)?.hideLoadingDialog()
}
