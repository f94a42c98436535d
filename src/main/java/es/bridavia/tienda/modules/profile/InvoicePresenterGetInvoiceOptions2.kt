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
