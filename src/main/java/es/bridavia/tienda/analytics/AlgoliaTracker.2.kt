package es.bridavia.tienda.analytics

import com.algolia.client.api.InsightsClient
import com.algolia.client.model.insights.EventsItems
import com.algolia.client.model.insights.InsightsEvents
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.reporting.ErrorReporter2 as ErrorReporter
import app.reporting.ErrorReporter2 as ErrorReporterImpl

class AlgoliaTracker(
    private val client: InsightsClient,
    private val reporter: ErrorReporter,
    private val scope: CoroutineDispatcher
) {

    suspend fun pushEvent(eventsItemsBlock: () -> EventsItems) {
        // Push failures are recorded rather than rethrown, but recording needs the reporter to be
        // an ErrorReporterImpl.
        try {
            // The push runs on the injected dispatcher.
            withContext(scope) {
                client.pushEvents(InsightsEvents(events = listOf(eventsItemsBlock())))
            }
        } catch (e: Exception) {
            (reporter as ErrorReporterImpl).recordException(e)
        }
    }
}
