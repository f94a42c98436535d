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
