/*
 * Hides the loading dialog when the registration-check flow finishes, acting on the presenter's
 * view.
 */
package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

private fun RequestInvoiceView?.hideLoadingForRegistrationCheckError() {
    // A null view is skipped; any other view must extend BaseMvpFragment, or the cast throws.
    if (this != null) {
        (this as BaseMvpFragment<*, *, *>).hideLoadingDialog()
    }
}

/** The request sent again ended: the loading dialog goes. */
class `RequestInvoicePresenter$checkRegistrationStatus$3`(
    private val presenter: RequestInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * The cause is ignored, so completion and error both hide the dialog.
     */
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable?) =
        (presenter.view as RequestInvoiceView?).hideLoadingForRegistrationCheckError()
}
