/*
 * Turns an order's change-to-Bizum result into a purchase result for the downstream collector.
 * ExternalAuthentication produces an AuthRequiredResult that is flagged as externally
 * authenticated and has no uuid or url. A WebView produces one that carries the response's uuid
 * and params as the url to load, tagged as Bizum via Redsys with token authentication.
 */
package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.Provider
import kotlinx.coroutines.flow.FlowCollector
import serializers.ChangeToBizumResult
import app.payment.serializers.ExternalAuthentication
import app.payment.serializers.WebView

internal class OrderAuthenticationCollector(
    private val downstream: FlowCollector<PurchaseResult?>,
    private val context: OrderPaymentMethodFlowProvider
) : FlowCollector<ChangeToBizumResult> {
    override suspend fun emit(value: ChangeToBizumResult) {
        val methodContext = context.paymentMethodContext
        // There is no else branch, so this matches only the ExternalAuthentication object and the
        // WebView type. Any new ChangeToBizumResult subtype needs a branch here.
        val next = when (value) {
            ExternalAuthentication -> AuthRequiredResult(
                AuthenticationContext(
                    uuid = null,
                    paymentMethod = null,
                    provider = null,
                    methodContext = methodContext,
                    authenticationType = null,
                    urlToLoad = null,
                    externallyAuthenticated = true
                )
            )

            is WebView -> {
                // The response params are passed through unchanged as urlToLoad.
                val response = value.response
                AuthRequiredResult(
                    AuthenticationContext(
                        uuid = response.authenticationUuid,
                        paymentMethod = PaymentMethodType.BIZUM,
                        provider = Provider.REDSYS,
                        authenticationType = AuthenticationType.TOKEN_AUTH,
                        methodContext = methodContext,
                        urlToLoad = response.params
                    )
                )
            }
        }
        // Exactly one result is forwarded for each input.
        downstream.emit(next)
    }
}
