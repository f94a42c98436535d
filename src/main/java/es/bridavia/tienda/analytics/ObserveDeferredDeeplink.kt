/*
 * Keeps the tracker's deferredDeeplinkEnabled in step with a boolean remote config flow,
 * suspending until that flow ends.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.BooleanRemoteConfigFlow
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager as RemoteConfigRepositoryImpl
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MoEventTracker.observeDeferredDeeplink() {
    @Suppress("UNUSED_VARIABLE")
    val key = BooleanRemoteConfig.DeferredDeeplink
    // The cast throws ClassCastException when the tracker's config is any other implementation.
    val repository = config as RemoteConfigRepositoryImpl
    BooleanRemoteConfigFlow(repository.configValues, repository, 0).distinctUntilChanged()
        .collect { value -> deferredDeeplinkEnabled = value as Boolean }
}
