package es.bridavia.tienda.modules.profile

internal class InvoicePresenterGetInvoiceOptions1(
    private val presenter: InvoicePresenter,
    
) {
    /**
     * Shows the loading view. Does nothing when no view is attached.
     */
    operator fun invoke() {
        presenter.view?.showLoadingView()
    }
}
