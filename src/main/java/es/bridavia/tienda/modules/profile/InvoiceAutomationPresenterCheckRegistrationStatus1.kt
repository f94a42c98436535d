/*
 * Shows the view's loading dialog when the registration-status check starts. The suspend wrapper
 * below ignores the flow collector and runs this step, which does nothing while no view is
 * attached.
 */
package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterCheckRegistrationStatus1(
    private val presenter: InvoiceAutomationPresenter,
    
) {
    operator fun invoke() {
        presenter.view?.showLoadingDialog()
    }
}

/** The start of the checkRegistrationStatus request (the compiler's name for the step). */
class `InvoiceAutomationPresenter$checkRegistrationStatus$1`(
    private val presenter: InvoiceAutomationPresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) = InvoiceAutomationPresenterCheckRegistrationStatus1(presenter)()
}
