/*
 * Keeps the tracker's analyticsMaxQueueSize in step with the remote MoAnalyticsMaxQueueSize value,
 * suspending while the flow runs.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.manager.remote.LongRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.LongRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager as RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MoEventTracker.observeMoAnalyticsMaxQueueSize() {
    val key = LongRemoteConfig.MoAnalyticsMaxQueueSize
    // Throws ClassCastException if the tracker's config is another implementation.
    val repository = config as RemoteConfigRepositoryImpl
    LongRemoteConfigFlow(repository.configValues, repository, key).distinctUntilChanged()
        .collect { value -> analyticsMaxQueueSize = value as Long }
}
