/*
 * Cancels an order inside a cold flow, reading the token only when collected, and emits the
 * endpoint's raw response.
 */
package es.bridavia.tienda.repository.edit

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun cancelOrderFlow(
    endpoints: Endpoints,
    token: () -> String,
    orderId: Int
): Flow<Any> = flow {
    emit(endpoints.cancelOrder(token(), orderId))
}
