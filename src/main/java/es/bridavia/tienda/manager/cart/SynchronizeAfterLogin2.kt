/*
 * Suspending collector extension that returns at once without emitting anything.
 */
package es.bridavia.tienda.manager.cart

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.synchronizeAfterLogin2() {
    // no body
}
