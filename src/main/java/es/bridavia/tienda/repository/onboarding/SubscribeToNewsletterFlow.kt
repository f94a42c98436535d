/*
 * Cold flow that subscribes an email to the newsletter, sending the postal code as the
 * "postal_code" param.
 */
package es.bridavia.tienda.repository.onboarding

import api.bodies.SubscribeToNewsletterBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun NotifyMeRepository.subscribeToNewsletterFlow(
    email: String, postalCode: String
): Flow<Unit> {
    return flow {
        endpoints.subscribeToNewsletter(
            SubscribeToNewsletterBody(
                email = email,
                params = mapOf("postal_code" to postalCode)
            )
        )
        // Emits only after the call returns, signalling completion.
        emit(Unit)
    }
}
