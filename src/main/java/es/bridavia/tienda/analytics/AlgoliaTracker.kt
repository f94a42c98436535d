/*
 * Sends single Algolia Insights events through the given client off the caller's thread.
 */
package es.bridavia.tienda.analytics

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.EventsItems
import com.algolia.client.model.insights.InsightsEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlgoliaTracker(
    private val client: InsightsClient,
) {

    /**
     * The block is also evaluated on the IO dispatcher, and its event is wrapped as a one-item
     * batch.
     */
    suspend fun pushEvent(eventsItemsBlock: () -> EventsItems) = withContext(Dispatchers.IO) {
        client.pushEvents(InsightsEvents(events = listOf(eventsItemsBlock())))
    }
}
