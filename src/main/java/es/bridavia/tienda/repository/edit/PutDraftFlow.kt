/*
 * Uploads a draft for an order, wrapped in DraftBody, when the flow is collected, and emits Unit
 * only after the call returns without throwing.
 */
package es.bridavia.tienda.repository.edit

import api.bodies.DraftBody
import es.bridavia.tienda.common.api.Endpoints
import es.bridavia.tienda.model.draft.Draft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun putDraftFlow(
    endpoints: Endpoints,
    token: () -> String,
    orderId: Int,
    draft: Draft
): Flow<Unit> = flow {
    endpoints.putCartDraft(token(), orderId, DraftBody(draft))
    emit(Unit)
}
