/*
 * On a failed payment method list load, tells the attached picker view to show its error state.
 */
package es.bridavia.tienda.modules.payments

internal class PaymentMethodListFailed(private val presenter: PaymentMethodPickerNewPresenter) {
    suspend operator fun invoke(throwable: Throwable) {
        val view = presenter.view as PaymentMethodPickerView?
        view?.showError()
    }
}
