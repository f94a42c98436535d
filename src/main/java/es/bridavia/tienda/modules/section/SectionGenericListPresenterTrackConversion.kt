/*
 * Sends a search click event as a conversion to the Algolia tracker, wrapped in an
 * AlgoliaEventFactory with the code 2.
 */
package es.bridavia.tienda.modules.section

import es.bridavia.tienda.analytics.AlgoliaEventFactory
import analytics.events.AlgoliaSearchClickEvent

suspend fun SectionGenericListPresenter.trackConversion(searchClickEvent: AlgoliaSearchClickEvent) {
    algoliaTracker.pushEvent(
        AlgoliaEventFactory(
            searchClickEvent,
            2,
        ),
    )
}
