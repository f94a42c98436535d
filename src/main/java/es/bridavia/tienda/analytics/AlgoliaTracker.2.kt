package es.bridavia.tienda.analytics

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.reporting.ErrorReporter2 as ErrorReporter
import app.reporting.ErrorReporter2 as ErrorReporterImpl
import app.search2.AlgoliaApi

class AlgoliaTracker(
    private val client: AlgoliaApi,
    private val reporter: ErrorReporter,
    private val scope: CoroutineDispatcher
) {

    suspend fun pushEvent(event: () -> Unit) {
        // Push failures are recorded rather than rethrown, but recording needs the reporter to be
        // an ErrorReporterImpl.
        try {
            // The push runs on the injected dispatcher.
            withContext(scope) {
                client.pushEvent(event)
            }
        } catch (e: Exception) {
            (reporter as ErrorReporterImpl).recordException(e)
        }
    }
}
