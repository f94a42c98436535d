package es.bridavia.tienda.repository.remoteconfig

import es.bridavia.tienda.manager.remote.LongRemoteConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that, on every emission, reads the current value of [config]
 * from [manager] and emits it to [upstream].
 */
class LongRemoteConfigCollector(
    private val upstream: FlowCollector<Long>,
    private val manager: UnleashRemoteConfigManager,
    private val config: LongRemoteConfig
) : FlowCollector<Unit> {

    /**
     * The emitted Unit is ignored; each signal re-reads the config, so upstream always gets the
     * value current at that moment.
     */
    override suspend fun emit(value: Unit) {
        val actualValue = manager.getLong(config)
        upstream.emit(actualValue)

    }
}
