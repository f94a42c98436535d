package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The dialog is hidden whatever the throwable; a null view does nothing.
 */
internal suspend fun ModifyInvoicePresenter.hideLoading(
    flowCollector: FlowCollector<*>,
    throwable: Throwable?
) {
    (view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
}

/** The end of ModifyInvoicePresenter's getInvoiceDocument request (well or not): the loading dialog goes. */
class `ModifyInvoicePresenter$getInvoiceDocument$3`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoading(collector, cause)
}

/** The end of ModifyInvoicePresenter's modifyInvoice request (well or not): the loading dialog goes. */
class `ModifyInvoicePresenter$modifyInvoice$3`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoading(collector, cause)
}

/** The end of ModifyInvoicePresenter's checkRegistrationStatus request (well or not): the loading dialog goes. */
class `ModifyInvoicePresenter$checkRegistrationStatus$3`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.hideLoading(collector, cause)
}
