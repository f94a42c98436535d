package analytics3

import kotlinx.serialization.Serializable

/**
 * Wire wrapper for one batch; an empty eventList serializes as an empty array.
 */
@Serializable
data class AnalyticsPayload(
    val eventList : List<EventPayload>,
)
