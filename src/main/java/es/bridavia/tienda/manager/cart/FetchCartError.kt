package es.bridavia.tienda.manager.cart

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits nothing and does not rethrow, so collectors receive no value.
 */
internal suspend fun FlowCollector<Any?>.onFetchCartError(cause: Throwable) {
    // The error is ignored.
}
