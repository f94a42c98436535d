package es.bridavia.tienda.repository.notification

import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing is rethrown or emitted, so the flow completes quietly after a failure.
 */
internal suspend fun FlowCollector<*>.registerTokenErrorHandler(it: Throwable) {
    // Failures while registering the token are ignored
}
