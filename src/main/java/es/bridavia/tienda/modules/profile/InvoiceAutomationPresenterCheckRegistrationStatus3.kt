package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterCheckRegistrationStatus3(
    private val presenter: InvoiceAutomationPresenter,
    
) {
    /**
     * Hides the loading dialog. Does nothing when no view is attached.
     */
    operator fun invoke() {
        presenter.view?.hideLoadingDialog()
    }
}

/** The end of the checkRegistrationStatus request, well or not (the compiler's name for the step). */
class `InvoiceAutomationPresenter$checkRegistrationStatus$3`(
    private val presenter: InvoiceAutomationPresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, cause: Throwable?) =
        InvoiceAutomationPresenterCheckRegistrationStatus3(presenter)()
}
