package remote

import analytics3.AnalyticsPayload
import analytics3.EventPayload
import analytics3.MOAnalyticsEvent
import es.bridavia.tienda.analytics.moanalytics.api.ApiService

/**
 * The MO analytics sender (kind 21): posts a batch of buffered events to the events address,
 * the property tienda.moanalytics.url when set. A failed call throws, so the caller keeps the
 * events for a later try.
 */
class ExperimentState internal constructor(private val api: ApiService, private val kind: Int) {

    suspend fun send(events: List<MOAnalyticsEvent>) {
        val payload = AnalyticsPayload(
            events.map { event ->
                EventPayload(
                    id = event.id,
                    userId = event.userId,
                    occurredAt = event.occurredAt,
                    name = event.name,
                    properties = event.properties ?: emptyMap(),
                    userProperties = event.userProperties ?: emptyMap(),
                )
            },
        )
        api.sendEvents(EVENTS_URL, payload)
    }

    private companion object {
        val EVENTS_URL: String = System.getProperty("tienda.moanalytics.url", "https://analytics.store.example/events")
    }
}
