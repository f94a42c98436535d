/*
 * Requests checkout payment-authentication parameters when collected, sending the stored user id,
 * the retry count and a map of redirect URLs, then emits the response wrapped in
 * AuthenticationResult.
 */
package es.bridavia.tienda.repository.payments

import chat.ChatIntents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CheckoutPaymentMethodAuthenticationParams.getPaymentMethodAuthenticationParams(): Flow<AuthenticationResult> = flow {
        // The map holds the ok and ko redirect pages plus providerName under authentication_uuid,
        // and passes through ChatIntents.toLinkedHashMap before sending.
        val response = endpoints.getPaymentAuthenticationParamsForCheckout(
            authenticationDataSource.getUserId(),
            retryCount,
            ChatIntents.toLinkedHashMap(
                mapOf(
                    "ok_url" to "https://store.example/payment_ok.html",
                    "ko_url" to "https://store.example/payment_ko.html",
                    "authentication_uuid" to providerName
                )
            )
        )

        emit(AuthenticationResult(response))
    }
