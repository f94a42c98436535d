/*
 * On each Unit signal, reads whether the Mercanalytics boolean config is enabled and passes that
 * Boolean downstream, so each signal yields a fresh value.
 */
package es.bridavia.tienda.repository.remoteconfig

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import kotlinx.coroutines.flow.FlowCollector

class BooleanConfigCollector(
    private val downstream: FlowCollector<Any?>,
    private val configReader: UnleashRemoteConfigManager,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        val isEnabled = configReader.isBooleanEnabled(BooleanRemoteConfig.Mercanalytics)
        downstream.emit(isEnabled)
    }
}
