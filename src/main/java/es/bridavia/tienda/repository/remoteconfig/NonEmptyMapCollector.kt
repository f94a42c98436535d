/*
 * Passes config maps downstream but drops empty ones, so collectors never receive an empty map.
 */
package es.bridavia.tienda.repository.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyMapCollector(
    private val downstream: FlowCollector<Any>
) : FlowCollector<Map<String, Any?>> {

    override suspend fun emit(value: Map<String, Any?>) {
        if (value.isNotEmpty()) downstream.emit(value)
    }
}
