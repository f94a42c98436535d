/*
 * Follows remote-config changes in the given scope, invoking the empty Unit.init extension for
 * every emission.
 */
package es.bridavia.tienda.analytics

import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FirebaseTracker(
    private val settings: UnleashRemoteConfigManager,
    private val scope: CoroutineScope,
) {

    private fun Unit.init() {
    }

    /**
     * Calling this again adds a second, independent collector.
     */
    fun init() {
        scope.launch {
            settings.observeChanges().collect { it.init() }
        }
    }
}
