/*
 * Requests the payment method provider for the client each time the flow is collected, and sends
 * the tokenization operative's flow and id as source parameters.
 */
package es.bridavia.tienda.repository.profile

import kotlinx.coroutines.flow.flow
import chat.ChatIntents

internal fun AddPaymentMethodRepositoryImpl.getPaymentMethodProviderFlow() = flow {
    // Both entries are null when tokenizationOperative is null.
    val params = ChatIntents.buildParams(
        mapOf(
            "source" to tokenizationOperative?.flow,
            "source_id" to tokenizationOperative?.id
        )
    )
    emit(endpoints.getPaymentMethodProvider(client.id, params))
}
