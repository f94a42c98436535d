/*
 * Sends the postal code to the endpoint, then emits Unit only after the call returns without
 * throwing.
 */
package es.bridavia.tienda.repository.cart

import api.bodies.UpdatePostalCodeBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ShoppingCartRepositoryImpl.updatePostalCode(postalCode: String): Flow<Unit> = flow {
    endpoints.updatePostalCode(UpdatePostalCodeBody(postalCode))
    emit(Unit)
}
