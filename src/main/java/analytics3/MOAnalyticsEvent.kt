package analytics3

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Property maps may be null here, whereas EventPayload requires both to be present.
 */
@Serializable
data class MOAnalyticsEvent (
    val id: String,
    val userId : String?,
    @Contextual val occurredAt : Instant,
    val name : String,
    val properties : Map<String,String>?,
    val userProperties : Map<String,String>?
)
