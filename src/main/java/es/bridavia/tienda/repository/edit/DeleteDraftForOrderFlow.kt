/*
 * Deletes the draft saved for an order each time the flow is collected, then emits Unit to signal
 * completion.
 */
package es.bridavia.tienda.repository.edit

import es.bridavia.tienda.common.api.Endpoints
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun deleteDraftForOrderFlow(
    endpoints: Endpoints,
    token: () -> String,
    orderId: Int
): Flow<Unit> = flow {
    endpoints.deleteDraftForOrder(token(), orderId)
    emit(Unit)
}
