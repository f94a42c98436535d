/*
 * Maps the authentication mode of each checkout response to a purchase result and forwards it to
 * the wrapped downstream collector. The payment method context is read from the provider on every
 * emit, so each result carries that provider's context at that moment. Both redirection and REST
 * produce an AuthRequiredResult, and a missing mode produces PaymentResultSuccess.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode
import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.AuthenticationType
import kotlinx.coroutines.flow.FlowCollector
import app.checkout.responses.CheckoutChangeToBizumResponse

class CheckoutAuthenticationCollector(
    private val downstream: FlowCollector<PurchaseResult?>,
    private val context: CheckoutPaymentMethodFlowProvider
) : FlowCollector<CheckoutChangeToBizumResponse> {

    override suspend fun emit(value: CheckoutChangeToBizumResponse) {
        val paymentMethodContext = context.paymentMethodContext
        // The when has no else branch, so adding a new authentication mode stops this from
        // compiling until it gets a branch here.
        val next = when (value.authenticationMode) {
            // Only REDIRECTION passes the response's authentication uuid; no url is loaded.
            CheckoutAuthenticationMode.REDIRECTION -> AuthRequiredResult(
                AuthenticationContext(
                    uuid = value.authenticationUuid,
                    paymentMethod = null,
                    provider = null,
                    methodContext = paymentMethodContext,
                    authenticationType = AuthenticationType.TOKEN_AUTH,
                    urlToLoad = null
                )
            )

            // REST sets no uuid or type; externallyAuthenticated alone marks this case.
            CheckoutAuthenticationMode.REST -> AuthRequiredResult(
                AuthenticationContext(
                    uuid = null,
                    paymentMethod = null,
                    provider = null,
                    methodContext = paymentMethodContext,
                    authenticationType = null,
                    urlToLoad = null,
                    externallyAuthenticated = true
                )
            )

            // No authentication mode means no further authentication is needed
            null -> PaymentResultSuccess
        }
        // Exactly one result goes downstream for each incoming response, and nothing is filtered
        // out.
        downstream.emit(next)
    }
}
