/*
 * Makes the same request as the checkout variant but against the order endpoint. Each collection
 * makes one call and emits one AuthenticationResult.
 */
package es.bridavia.tienda.repository.payments

import chat.ChatIntents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun OrderPaymentMethodAuthenticationParams.getPaymentMethodAuthenticationParams(): Flow<AuthenticationResult> = flow {
        // The map keys come out as ok_url, ko_url, then authentication_uuid from providerName,
        // because mapOf keeps insertion order.
        val response = endpoints.getPaymentAuthenticationParamsForOrder(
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
