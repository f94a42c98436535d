/*
 * Hands one event to the tracker's storage; it sends nothing itself.
 */
package es.bridavia.tienda.analytics.moanalytics.tracker

import es.bridavia.tienda.analytics.moanalytics.MOAnalyticsTracker as MoAnalyticsTracker

import es.bridavia.tienda.analytics.moanalytics.MoEvent

internal suspend fun MoAnalyticsTracker.storeEvent(event: MoEvent) {
    storage.store(event)
}
