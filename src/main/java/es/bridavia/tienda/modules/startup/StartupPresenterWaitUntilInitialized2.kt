/*
 * Suspends until remote configuration is ready. First the Unleash manager must synchronize; then,
 * only when the GrowthBookIntegration flag is on, a GrowthBook client is built, stored on
 * remoteConfigRepository and waited on as well.
 */
package es.bridavia.tienda.modules.startup

import com.sdk.growthbook.GBSDKBuilder
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.GrowthBookCallback
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn

/**
 * The manager must be an UnleashRemoteConfigManager; any other implementation makes the cast throw
 * ClassCastException.
 */
internal suspend fun StartupPresenter.waitUntilInitialized2() {
    (dependencies.remoteConfigManager as UnleashRemoteConfigManager).suspendUntilSynchronized()
    delay(5L)

    if (dependencies.remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.GrowthBookIntegration)) {
        val repository = remoteConfigRepository
        val networkDispatcher = com.sdk.growthbook.network.d_2()
        val attributes = repository.getAttributes()
        val trackingCallback = GrowthBookCallback(repository, 0)
        val featureUsageCallback = GrowthBookCallback(repository, 1)
        // The base URL comes from the tienda.growthbook.url system property, falling back to the
        // public GrowthBook CDN, and the refresh handler forwards to the second callback.
        val client = GBSDKBuilder(
            "sdk-CLIENT_KEY_PLACEHOLDER",
            System.getProperty("tienda.growthbook.url", "https://cdn.growthbook.io/"),
            networkDispatcher = networkDispatcher,
            attributes = attributes,
            trackingCallback = { experiment, result -> trackingCallback.invoke(experiment, result) },
        ).setRefreshHandler { success, error -> featureUsageCallback.invoke(success, error) }.initialize()
        repository.growthBookClient = client

        // Keeps feature values refreshed through server-sent events, collected in the repository
        // scope, so refreshing continues after this function returns.
        client.autoRefreshFeatures().launchIn(repository.coroutineScope)

        repository.suspendUntilSynchronized()
    }
}
