package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null view skips the dialog; a view of another type throws ClassCastException.
 */
internal suspend fun ModifyInvoicePresenter.showLoading(
    flowCollector: FlowCollector<*>
) {
    (view as BaseMvpFragment?)?.showLoadingDialog()
}
