package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

/**
 * A null view does nothing; any other view must extend BaseMvpFragment or the cast throws.
 */
private fun RequestInvoiceView?.showLoadingForRegistrationCheck() {
    if (this != null) {
        (this as BaseMvpFragment<*, *, *>).showLoadingDialog()
    }
}

/** The start of the request sent again after the invoice website: the loading dialog shows. */
class `RequestInvoicePresenter$checkRegistrationStatus$1`(
    private val presenter: RequestInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        (presenter.view as RequestInvoiceView?).showLoadingForRegistrationCheck()
}
