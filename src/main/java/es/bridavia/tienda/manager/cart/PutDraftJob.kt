/*
 * After a 500 ms pause, saves the given draft under the given order id through the manager's draft
 * repository, passing failures to catchErrors and discarding emitted values.
 */
package es.bridavia.tienda.manager.cart

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.draft.Draft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun CoroutineScope.runPutDraftJob(
    manager: CartManagerImpl,
    draft: Draft,
    orderId: Int
) {
    delay(500L)
    // With no draft repository the job ends without saving.
    val draftRepository = manager.draftRepository ?: return
    val errorHandler = manager.errorHandler
    (draftRepository.putDraft(draft, orderId) as Flow<Any?>).catchErrors(
        errorHandler
    ) { CartResultHandler(manager, 1).invoke(it) }
        .collect()
}
