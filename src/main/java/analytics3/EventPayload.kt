package analytics3

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Both property maps are non-null here, unlike MOAnalyticsEvent; occurredAt needs a contextual
 * Instant serializer.
 */
@Serializable
data class EventPayload(
    val id: String,
    val userId: String?,
    @Contextual val occurredAt: Instant,
    val name: String,
    val properties : Map<String,String>,
    val userProperties : Map<String,String>,
)
