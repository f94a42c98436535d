/*
 * Once started, reacts to every remote-config emission in the supplied scope by calling the empty
 * Unit.init extension.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AmplitudeTracker(
    private val configRepository: UnleashRemoteConfigManager,
    private val scope: CoroutineScope,
) {

    private fun Unit.init() {
    }

    /**
     * Each call launches another collector, which lasts until the flow completes or the scope is
     * cancelled.
     */
    fun init() {
        scope.launch {
            configRepository.observeChanges().collect { settings -> settings.init() }
        }
    }
}
