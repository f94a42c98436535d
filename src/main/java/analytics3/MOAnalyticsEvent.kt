/*
 * Models one analytics event like EventPayload, except that both property maps may be null. Their
 * keys still count as required: the seen mask must cover all six elements, even when a map's value
 * is null. A bitmask-checked constructor and an index-ordered serializer table serve
 * MOAnalyticsEventSerializer.
 */
package analytics3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Indices follow declaration order, from id at 0 to userProperties at 5. For example, seen = 31
 * lacks bit 5, because 31 and 63 gives 31, so construction throws. With seen = 63, null maps pass
 * through unchecked.
 */
@Serializable(with = MOAnalyticsEventSerializer::class)
data class MOAnalyticsEvent (
    @JvmField val id: String,
    @JvmField val userId : String?,
    @Contextual @JvmField val occurredAt : Instant,
    @JvmField val name : String,
    @JvmField val properties : Map<String,String>?,
    @JvmField val userProperties : Map<String,String>?
) {

    /** For MOAnalyticsEventSerializer: seen has bit i set for each element i read; all six keys are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, id: String?, userId: String?, occurredAt: Instant?, name: String?,
        properties: Map<String, String>?, userProperties: Map<String, String>?,
    ) : this(
        id.also { if (seen and 63 != 63) throwMissingFieldException(seen, 63, MOAnalyticsEventSerializer.INSTANCE.descriptor) }!!,
        userId, occurredAt!!, name!!, properties, userProperties,
    )

    /**
     * Null slots are elements without an entry here. Each lazy creates its map serializer on first
     * use only.
     */
    companion object {
        /** Element serializers by index for MOAnalyticsEventSerializer; slots 4 and 5 (the property maps) are used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null, null, null, null,
            lazy { MapSerializer(String.serializer(), String.serializer()) as KSerializer<Any?> },
            lazy { MapSerializer(String.serializer(), String.serializer()) as KSerializer<Any?> },
        )
    }
}
