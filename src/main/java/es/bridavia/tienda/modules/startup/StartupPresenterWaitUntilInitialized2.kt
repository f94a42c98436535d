package es.bridavia.tienda.modules.startup

import com.sdk.growthbook.features.`FeaturesDataSource$autoRefresh$$inlined$transform$1`
import com.sdk.growthbook.utils.FeatureRefreshStrategy
import com.sdk.growthbook.utils.SSEConnectionState
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.GrowthBookCallback
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import app.features.l_2

internal suspend fun StartupPresenter.waitUntilInitialized2() {
    (dependencies.remoteConfigManager as UnleashRemoteConfigManager).syncState()
    delay(5L)

    if (dependencies.remoteConfigManager.isBooleanEnabled(BooleanRemoteConfig.GrowthBookIntegration)) {
        val repository = remoteConfigRepository
        val networkDispatcher = com.sdk.growthbook.network.d_2()
        val attributes = repository.getAttributes()
        val trackingCallback = GrowthBookCallback(repository, 0)
        val forcedVariations = HashMap<String, Any>()
        val featureUsageCallback = GrowthBookCallback(repository, 1)
        val growthBookContext = v7.c_2(attributes, forcedVariations, trackingCallback)
        val refreshHandler = l_2()
        val client = com.sdk.growthbook.a_2(
            growthBookContext,
            refreshHandler,
            featureUsageCallback,
            networkDispatcher,
            true
        )
        // Stored on the repository before refresh starts, so later reads go through this client.
        repository.growthBookClient = client

        // Keeps feature values refreshed through server-sent events
        val featuresViewModel = client.g
        val dataSource = featuresViewModel.b
        val connectionState = dataSource.d
        val state = connectionState.a
        // The connection is marked active before the event stream is built from it.
        if (state.value != SSEConnectionState.ACTIVE) {
            state.value = SSEConnectionState.ACTIVE
        }
        val onSuccess = com.sdk.growthbook.features.d_2(featuresViewModel, 2)
        val onFailure = com.sdk.growthbook.features.d_2(featuresViewModel, 3)
        val events = dataSource.a.b(dataSource.a(FeatureRefreshStrategy.SERVER_SENT_EVENTS), connectionState)
        // Collected in the repository scope, so refreshing continues after this function returns.
        kotlinx.coroutines.flow.f0_2(
            `FeaturesDataSource$autoRefresh$$inlined$transform$1`(events, null, dataSource, onSuccess, onFailure)
        ).launchIn(repository.coroutineScope)

        // Returns only once the repository reports sync; the caller's 15-second timeout bounds
        // this wait.
        repository.suspendUntilSynchronized()
    }
}
