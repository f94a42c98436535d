package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterCheckRegistrationStatus2(
    private val presenter: InvoiceAutomationPresenter,
    private val billAutomationStatus: InvoiceAutomationStatus
) {
    /**
     * Forwards both fields, so the enabled flag decides between fragment and website navigation.
     */
    operator fun invoke() {
        presenter.updateAutomationState(
            billAutomationStatus.isAutomationEnabled,
            billAutomationStatus.personalId
        )
    }
}
