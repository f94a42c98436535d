/*
 * Keeps the tracker's analyticsBatchSize in step with the remote MoAnalyticsBatchSize value,
 * suspending while the flow runs.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.LongRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager as RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MoEventTracker.observeMoAnalyticsBatchSize() {
    val key = LongRemoteConfig.MoAnalyticsBatchSize
    val repository = config as RemoteConfigRepositoryImpl
    // Writes only on a change: equal values in a row are skipped.
    LongRemoteConfigFlow(repository.configValues, repository, key).distinctUntilChanged()
        .collect { value -> analyticsBatchSize = value as Long }
}
