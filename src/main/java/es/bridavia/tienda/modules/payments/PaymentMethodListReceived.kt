/*
 * Merges the presenter's payment methods with a newly received list and hands the result to the
 * picker view when one is attached.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.profile.PaymentMethod

internal class PaymentMethodListReceived (private val presenter: PaymentMethodPickerNewPresenter) {
    suspend operator fun invoke(paymentMethods:  List<PaymentMethod>) {

        // Stored payment methods first, then the received ones, without duplicates
        val availablePaymentMethods = (presenter.paymentMethods
            .toList()  + paymentMethods )
            .distinct()

        val view = presenter.view as PaymentMethodPickerView?
        view?.showPaymentMethods(availablePaymentMethods)
    }
}
