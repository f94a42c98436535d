package es.bridavia.tienda.modules.profile

internal class InvoiceAutomationPresenterModifyInvoiceAutomation1(
    private val presenter: InvoiceAutomationPresenter,
    
) {
    /**
     * Shows the loading dialog. Does nothing when no view is attached.
     */
    operator fun invoke() {
        presenter.view?.showLoadingDialog()
    }
}
