/*
 * Hides the presenter's loading view, doing nothing when no view is attached.
 */
package es.bridavia.tienda.modules.payments

private class HideLoadingCollector(
    private val presenter: PaymentMethodPresenter
) {
    operator fun invoke(error: Throwable?) {
        presenter.view?.hideLoadingView()
    }
}
