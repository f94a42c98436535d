package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterModifyInvoiceAutomation2(
    private val presenter: InvoiceAutomationPresenter,
    private val isActivated: Boolean,
    private val newDocument: String
) {
    /**
     * newDocument becomes personalId. isActivated false leads to website navigation.
     */
    operator fun invoke() {
        presenter.updateAutomationState(isActivated, newDocument)
    }
}
