/*
 * When the registration-status check yields a status, this step passes its enabled flag and
 * personal id to updateAutomationState, which stores them and navigates the view. The suspend
 * wrapper ignores its response argument and uses the status captured at construction.
 */
package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterCheckRegistrationStatus2(
    private val presenter: InvoiceAutomationPresenter,
    private val billAutomationStatus: InvoiceAutomationStatus
) {
    operator fun invoke() {
        presenter.updateAutomationState(
            billAutomationStatus.isAutomationEnabled,
            billAutomationStatus.personalId
        )
    }
}

/** The state sent again was saved (the compiler's name for the step). */
class `InvoiceAutomationPresenter$checkRegistrationStatus$2`(
    private val presenter: InvoiceAutomationPresenter,
    private val billAutomationStatus: InvoiceAutomationStatus,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(response: Any?) = InvoiceAutomationPresenterCheckRegistrationStatus2(presenter, billAutomationStatus)()
}
