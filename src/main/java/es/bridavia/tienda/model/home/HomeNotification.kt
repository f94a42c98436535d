package es.bridavia.tienda.model.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A notice shown on the home screen. event_key names it for analytics, and api_path, when set,
 * is where its full content is fetched from.
 */
@Serializable(with = HomeNotificationSerializer::class)
data class HomeNotification(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("type") val type: Type,
    @Expose @SerializedName("event_key") val eventKey: String?,
    @Expose @SerializedName("api_path") val apiPath: String?,
) : java.io.Serializable {

    /** For HomeNotificationSerializer: seen has bit i set for each element i read; all four are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, title: String?, type: Type?, eventKey: String?, apiPath: String?) : this(
        title.also { if (seen and 15 != 15) throwMissingFieldException(seen, 15, HomeNotificationSerializer.INSTANCE.descriptor) },
        type!!,
        eventKey,
        apiPath,
    )

    /** The name analytics gives the notice: its event_key. */
    val name: String? get() = eventKey

    /** The home screen's names for these fields: the api_path its content is fetched from. */
    val id: String? get() = apiPath

    /** Set while the notification still has content to fetch (its api_path). */
    val status: String? get() = apiPath

    /** Where a tap on the notification leads (its api_path); null makes it a plain notice. */
    val link: String? get() = apiPath

    /** The text shown in the notification row. */
    val message: String? get() = title

    /** Names the notification in analytics (its event_key). */
    val contentId: String? get() = eventKey

    @Serializable
    enum class Type {
        @SerialName("info") @SerializedName("info") INFO,
        @SerialName("warning") @SerializedName("warning") WARNING;

        companion object {
            /** The generated serializer, held lazily for the Java companion HomeNotificationTypeCompanion. */
            @JvmField
            val cachedSerializer: Lazy<KSerializer<Type>> = lazy { serializer() }
        }
    }

    companion object {
        /** Element serializers by index for HomeNotificationSerializer; only slot 1 is used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            lazy { Type.serializer() as KSerializer<Any> },
            null,
            null,
        )

        @JvmStatic
        fun write(self: HomeNotification, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.title)
            output.encodeSerializableElement(desc, 1, childSerializers[1]!!.value, self.type)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.eventKey)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.apiPath)
        }
    }
}
