package es.bridavia.tienda.modules.profile

internal class InvoicePresenterGetInvoiceOptions2(
    private val presenter: InvoicePresenter,
    
) {
    /**
     * Hides the loading view. Does nothing when no view is attached.
     */
    operator fun invoke() {
        presenter.view?.hideLoadingView()
    }
}

/** The end of the options request, well or not (the compiler's name for the step). */
class `InvoicePresenter$getInvoiceOptions$2`(
    private val presenter: InvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable?) =
        InvoicePresenterGetInvoiceOptions2(presenter)()
}
