package es.bridavia.tienda.analytics

import analytics.events.AlgoliaSearchClickEvent
import app.insights.InsightsEventData
import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.EventsItems
import com.algolia.client.model.insights.InsightsEvents
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.reporting.ErrorReporter2 as ErrorReporter
import app.reporting.ErrorReporter2 as ErrorReporterImpl

class AlgoliaTracker(
    private val client: InsightsClient,
    private val reporter: ErrorReporter,
    private val scope: CoroutineDispatcher
) {

    suspend fun pushEvent(eventsItemsBlock: () -> Any?) {
        // Push failures are recorded rather than rethrown, but recording needs the reporter to be
        // an ErrorReporterImpl.
        try {
            // The push runs on the injected dispatcher.
            withContext(scope) {
                client.pushEvents(InsightsEvents(events = listOf(eventsItems(eventsItemsBlock()))))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (reporter as ErrorReporterImpl).recordException(e)
        }
    }

    /** A tap on a product that a search found (AlgoliaEventFactory kind 0). */
    suspend fun trackAlgoliaClickAsync(event: AlgoliaSearchClickEvent) = pushEvent(AlgoliaEventFactory(event, 0))

    /** A product put in the cart: after a search (kind 2) or from elsewhere (kind 1). */
    suspend fun trackAlgoliaConversionAsync(event: AlgoliaSearchClickEvent, withSearch: Boolean) =
        pushEvent(AlgoliaEventFactory(event, if (withSearch) 2 else 1))

    /** A product put in the cart from its detail after a search (moved from ProductDetailPresenter.kt). */
    suspend fun trackConversionAfterSearch(searchClickEvent: AlgoliaSearchClickEvent) =
        track(AlgoliaConversionEvent(searchClickEvent, 2))

    /** The same without a search before it: the second argument is 1 instead of 2. */
    suspend fun trackConversionWithoutSearch(searchClickEvent: AlgoliaSearchClickEvent) =
        track(AlgoliaConversionEvent(searchClickEvent, 1))

    /** Sends the event that the factory builds, as pushEvent does. */
    suspend fun track(event: AlgoliaConversionEvent) = pushEvent(event)

    /** The client's event for what a factory built: an app event is turned into one. */
    private fun eventsItems(event: Any?): EventsItems =
        if (event is InsightsEventData) event.toEventsItems() else event as EventsItems
}
