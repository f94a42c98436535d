/*
 * Shows the presenter's loading view, doing nothing when no view is attached.
 */
package es.bridavia.tienda.modules.payments

private class ShowLoadingCollector(
    private val presenter: PaymentMethodPresenter
) {
    operator fun invoke() {
        presenter.view?.showLoadingView()
    }
}
