package contracts

import app.contracts.AddPaymentContracts
import es.bridavia.tienda.model.profile.PaymentMethod

/**
 * The card flow's result contract (AddPaymentContracts kind 0): on RESULT_OK the added payment
 * method ("extra.PAYMENT_METHOD_RESULT") goes to the callback.
 */
fun PaymentMethodResultCallback(callback: (PaymentMethod) -> Unit): AddPaymentContracts =
    AddPaymentContracts(0) { callback(it as PaymentMethod) }
