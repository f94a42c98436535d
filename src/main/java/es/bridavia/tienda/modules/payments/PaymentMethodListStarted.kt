/*
 * When loading of the payment method list begins, tells the attached picker view to show its
 * loading state.
 */
package es.bridavia.tienda.modules.payments

internal class PaymentMethodListStarted(private val presenter: PaymentMethodPickerNewPresenter) {
    suspend operator fun invoke() {
        val view = presenter.view as PaymentMethodPickerView?
        view?.showLoading()
    }
}
