/*
 * Calls the tracker's sendEvents every five seconds while the calling scope stays active.
 */
package es.bridavia.tienda.analytics.moanalytics.tracker

import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker as MoAnalyticsTracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.sendEventsPeriodically(tracker: MoAnalyticsTracker) {
    while (isActive) {
        // Delay comes first, so nothing is sent at start.
        delay(5000L)
        tracker.sendEvents()
    }
}
