/*
 * Keeps analyticsSendIntervalSeconds on the tracker in step with the remote
 * MoAnalyticsSendIntervalSeconds value, suspending for as long as the flow runs.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.LongRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager as RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MoEventTracker.observeMoAnalyticsSendInterval() {
    val key = LongRemoteConfig.MoAnalyticsSendIntervalSeconds
    val repository = config as RemoteConfigRepositoryImpl
    // A value that is not a Long throws ClassCastException here.
    LongRemoteConfigFlow(repository.configValues, repository, key).distinctUntilChanged()
        .collect { value -> analyticsSendIntervalSeconds = value as Long }
}
