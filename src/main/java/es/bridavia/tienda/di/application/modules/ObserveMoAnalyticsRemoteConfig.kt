/*
 * Runs forever, checking the Mercanalytics remote flag every 15 seconds after an initial 15-second
 * wait, and starts the analytics tracker while the flag is on or cancels the tracker's job while
 * it is off.
 */
package es.bridavia.tienda.di.application.modules

import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker as MoAnalyticsTracker
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager as RemoteConfigManagerImpl
import app.config.RemoteConfigManager
import javax.inject.Provider
import kotlinx.coroutines.delay

suspend fun observeMoAnalyticsRemoteConfig(
        remoteConfigManagerProvider: Provider<RemoteConfigManager>,
        tracker: MoAnalyticsTracker
) {
    delay(15000)
    while (true) {
        // The provider is asked on every pass, and the cast throws if it yields another manager.
        if ((remoteConfigManagerProvider.get() as RemoteConfigManagerImpl)
                        .isEnabled(BooleanRemoteConfig.Mercanalytics)) {
            tracker.start()
        } else {
            // A null job is skipped.
            tracker.job?.cancel(null)
        }
        delay(15000)
    }
}
