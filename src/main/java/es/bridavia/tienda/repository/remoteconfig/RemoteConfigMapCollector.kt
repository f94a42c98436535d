/*
 * On each Unit signal, reads every boolean, string, long, double and JSON remote config entry from
 * configReader. It gathers them into one map keyed by each config's key and emits that map
 * downstream.
 */
package es.bridavia.tienda.repository.remoteconfig

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig
import es.bridavia.tienda.manager.remote.JsonRemoteConfig
import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.manager.remote.StringRemoteConfig
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigMapCollector(
    private val downstream: FlowCollector<Any>,
    private val configReader: UnleashRemoteConfigManager,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // ALL_CONFIGS.size only sets the starting capacity; the map's contents come entirely from
        // the five enums.
        val configs = buildMap<String, Any?>(app.config.RemoteConfigs.ALL_CONFIGS.size) {
            // Types are put in this order, so if configs of different types share a key, the later
            // type's value overwrites the earlier one, with JSON last.
            BooleanRemoteConfig.entries.forEach { config ->
                put(config.key, configReader.isBooleanEnabled(config))
            }
            StringRemoteConfig.entries.forEach { config ->
                put(config.key, configReader.getString(config))
            }
            LongRemoteConfig.entries.forEach { config ->
                put(config.key, configReader.getLong(config))
            }
            DoubleRemoteConfig.entries.forEach { config ->
                put(config.key, configReader.getDouble(config))
            }
            JsonRemoteConfig.entries.forEach { config ->
                put(config.key, configReader.getJson(config))
            }
        }
        downstream.emit(configs)
    }
}
