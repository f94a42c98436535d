/*
 * Passes only the second value of each pair downstream and discards the first.
 */
package es.bridavia.tienda.repository.remoteconfig

import kotlinx.coroutines.flow.FlowCollector

class PairSecondCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<Pair<Any, T>> {

    override suspend fun emit(value: Pair<Any, T>) = downstream.emit(value.second)
}
