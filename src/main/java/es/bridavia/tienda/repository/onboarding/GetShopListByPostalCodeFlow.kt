/*
 * Wraps the shop lookup by postal code in a cold flow that emits one response.
 */
package es.bridavia.tienda.repository.onboarding

import kotlinx.coroutines.flow.flow

internal fun NotifyMeRepository.getShopListByPostalCodeFlow(
    postalCode: String
) = flow {
    emit(endpoints.getShopListByPostalCode(postalCode))
}
