package androidx.datastore.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's single-value flow under the name R8 gave the class that merged it: kind 3 (the only
 * one the app builds, for the payment authentication tokens) emits value once and completes, as
 * flowOf(value) does.
 */
class l_2(private val value: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(value)
    }
}
