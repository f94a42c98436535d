/*
 * Cold flow that sends the new postal code and emits Unit once the call returns; nothing runs
 * until it is collected.
 */
package es.bridavia.tienda.repository.onboarding

import api.bodies.UpdatePostalCodeBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun OnboardingRepository.updatePostalCodeFlow(postalCode: String): Flow<Unit> {
    return flow {
        endpoints.updatePostalCode(UpdatePostalCodeBody(postalCode))
        emit(Unit)
    }
}
