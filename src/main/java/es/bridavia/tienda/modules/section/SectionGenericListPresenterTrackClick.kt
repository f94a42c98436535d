/*
 * Sends a search click event to the Algolia tracker, wrapped in an AlgoliaEventFactory with the
 * code 0.
 */
package es.bridavia.tienda.modules.section

import es.bridavia.tienda.analytics.AlgoliaEventFactory
import analytics.events.AlgoliaSearchClickEvent

suspend fun SectionGenericListPresenter.trackClick(event: AlgoliaSearchClickEvent) {
    algoliaTracker.pushEvent(
        AlgoliaEventFactory(
            event,
            0,
        ),
    )
}
