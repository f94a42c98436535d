package es.bridavia.tienda.modules.invoices

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null view skips the dialog; a view of another type throws ClassCastException.
 */
internal suspend fun ModifyInvoicePresenter.showLoading(
    flowCollector: FlowCollector<*>
) {
    (view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
}

/** The start of ModifyInvoicePresenter's getInvoiceDocument request: the loading dialog shows. */
class `ModifyInvoicePresenter$getInvoiceDocument$1`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoading(collector)
}

/** The start of ModifyInvoicePresenter's modifyInvoice request: the loading dialog shows. */
class `ModifyInvoicePresenter$modifyInvoice$1`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoading(collector)
}

/** The start of ModifyInvoicePresenter's checkRegistrationStatus request: the loading dialog shows. */
class `ModifyInvoicePresenter$checkRegistrationStatus$1`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.showLoading(collector)
}
