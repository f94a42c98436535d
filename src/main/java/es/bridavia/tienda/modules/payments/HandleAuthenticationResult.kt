/*
 * Wraps a presenter as a suspending function value that passes each authentication token it
 * receives to handlePaymentMethodAuthenticationParamsResult.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken

private class HandleAuthenticationResult(private val receiver: TpvBasePresenter) :
    suspend (PaymentAuthenticationToken) -> Unit {

    override suspend fun invoke(p1: PaymentAuthenticationToken) {
        receiver.handlePaymentMethodAuthenticationParamsResult(p1)
    }
}
