package es.bridavia.tienda.analytics

import analytics.NamedProperties
import app.config.RemoteConfigManager
import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.BooleanRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.LongRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Follows the remote settings for as long as the tracker's scope lives. Firebase and Amplitude
 * read the settings they need when they send, so a change asks nothing more of them.
 */
internal suspend fun followSettings(settings: RemoteConfigManager) {
    settings.observeChanges().collect { }
}

/**
 * The remote settings of the MO analytics client, each followed by its own job of
 * MoEventTracker.init: 0 whether it sends at all, 1 the send interval (the setting is in seconds,
 * the client counts milliseconds), 2 the batch size and 3 the most events kept. Each value goes
 * to ConfigFlowCollector of the same kind when it changes.
 */
internal suspend fun followMoSetting(tracker: MoEventTracker, kind: Int) {
    val manager = tracker.config as UnleashRemoteConfigManager
    @Suppress("UNCHECKED_CAST")
    val values: Flow<Any?> = when (kind) {
        0 -> BooleanRemoteConfigFlow(manager.configValues, manager, 0) as Flow<Any?>
        1 -> (LongRemoteConfigFlow(manager.configValues, manager, LongRemoteConfig.MoAnalyticsSendIntervalSeconds) as Flow<Long>)
            .map { seconds -> seconds * 1000 }
        2 -> LongRemoteConfigFlow(manager.configValues, manager, LongRemoteConfig.MoAnalyticsBatchSize) as Flow<Any?>
        else -> LongRemoteConfigFlow(manager.configValues, manager, LongRemoteConfig.MoAnalyticsMaxQueueSize) as Flow<Any?>
    }
    @Suppress("UNCHECKED_CAST")
    values.distinctUntilChanged().collect(ConfigFlowCollector(tracker, kind) as kotlinx.coroutines.flow.FlowCollector<Any?>)
}
