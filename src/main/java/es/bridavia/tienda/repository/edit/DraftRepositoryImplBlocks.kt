package es.bridavia.tienda.repository.edit

import es.bridavia.tienda.model.draft.Draft
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The body of DraftRepository.putDraft's flow, under the name the compiler gave it: it emits what
// PutDraftFlow.kt's flow emits, with the signed-in customer's id as the token.

class `DraftRepositoryImpl$putDraft$1`(
    private val repository: DraftRepository,
    private val orderId: Int,
    private val draft: Draft,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(putDraftFlow(repository.endpoints, repository.client::getCustomerId, orderId, draft))
}
