/*
 * After an automation change, feeds the flag and document captured at construction into
 * updateAutomationState, and the wrapper ignores the response. The presenter then stores both
 * values and opens either the invoice screen or the website.
 */
package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterModifyInvoiceAutomation2(
    private val presenter: InvoiceAutomationPresenter,
    private val isActivated: Boolean,
    private val newDocument: String
) {
    operator fun invoke() {
        presenter.updateAutomationState(isActivated, newDocument)
    }
}

/** The new state was saved (the compiler's name for the step). */
class `InvoiceAutomationPresenter$modifyInvoiceAutomation$2`(
    private val presenter: InvoiceAutomationPresenter,
    private val isActivated: Boolean,
    private val newDocument: String,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) = InvoiceAutomationPresenterModifyInvoiceAutomation2(presenter, isActivated, newDocument)()
}
