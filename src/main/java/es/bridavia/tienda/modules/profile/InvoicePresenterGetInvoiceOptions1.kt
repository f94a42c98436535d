package es.bridavia.tienda.modules.profile

internal class InvoicePresenterGetInvoiceOptions1(
    private val presenter: InvoicePresenter,
    
) {
    /**
     * Shows the loading view. Does nothing when no view is attached.
     */
    operator fun invoke() {
        presenter.view?.showLoadingView()
    }
}

/** The start of the options request (the compiler's name for the step). */
class `InvoicePresenter$getInvoiceOptions$1`(
    private val presenter: InvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = InvoicePresenterGetInvoiceOptions1(presenter)()
}
