package analytics3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

/**
 * Wire wrapper for one batch; an empty eventList serializes as an empty array.
 */
@Serializable(with = AnalyticsPayloadSerializer::class)
data class AnalyticsPayload(
    @JvmField val eventList : List<EventPayload>,
) {

    /** For AnalyticsPayloadSerializer: seen has bit 0 set when the events were read; they are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, eventList: List<EventPayload>?) : this(
        eventList.also { if (seen and 1 != 1) throwMissingFieldException(seen, 1, AnalyticsPayloadSerializer.INSTANCE.descriptor) }!!,
    )

    companion object {
        /** Element serializers by index for AnalyticsPayloadSerializer: the event list. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { ListSerializer(EventPayloadSerializer.INSTANCE as KSerializer<EventPayload>) as KSerializer<Any?> },
        )
    }
}
