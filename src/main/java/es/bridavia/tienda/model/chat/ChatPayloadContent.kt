/*
 * Models message content as a sealed set of three immutable shapes: an image or a file, each with
 * a name and a media URL, or plain text. Each shape decodes through a constructor that takes a bit
 * mask of the elements read and checks it before the !! assertions. Each shape encodes through a
 * static writeSelf that hands its fields to writeElements in declaration order. The JSON key type
 * picks which shape a polymorphic object becomes.
 */
package es.bridavia.tienda.model.chat

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface ChatPayloadContent : java.io.Serializable {
    /**
     * Mask 3 means both name (bit 0) and mediaUrl (bit 1) must be read; for Gson, mediaUrl is read
     * and written under the key media_url.
     */
    @Serializable(with = ImagePayloadContentSerializer::class)
    data class ImagePayloadContent(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("media_url") val mediaUrl: String
    ) : ChatPayloadContent {
        /** For ImagePayloadContentSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, name: String?, mediaUrl: String?) : this(
            name.also { ImagePayloadContentSerializer.INSTANCE.requireElements(seen, 3) }!!,
            mediaUrl!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatPayloadContent.ImagePayloadContent, output: CompositeEncoder, desc: SerialDescriptor) =
                ImagePayloadContentSerializer.INSTANCE.writeElements(output, desc, self.name, self.mediaUrl)
        }
    }

    /**
     * Text has a single element, so its mask is 1 and writeSelf passes only text.
     */
    @Serializable(with = TextPayloadContentSerializer::class)
    data class TextPayloadContent(
        @Expose @SerializedName("text") val text: String
    ) : ChatPayloadContent {
        /** For TextPayloadContentSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, text: String?) : this(
            text.also { TextPayloadContentSerializer.INSTANCE.requireElements(seen, 1) }!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatPayloadContent.TextPayloadContent, output: CompositeEncoder, desc: SerialDescriptor) =
                TextPayloadContentSerializer.INSTANCE.writeElements(output, desc, self.text)
        }
    }

    /**
     * Same fields, keys and mask as ImagePayloadContent, so only the subclass tells a file from an
     * image.
     */
    @Serializable(with = FilePayloadContentSerializer::class)
    data class FilePayloadContent(
        @Expose @SerializedName("name") val name: String,
        @Expose @SerializedName("media_url") val mediaUrl: String
    ) : ChatPayloadContent {
        /** For FilePayloadContentSerializer: seen has bit i set for each element i read; every key is required. */
        constructor(seen: Int, name: String?, mediaUrl: String?) : this(
            name.also { FilePayloadContentSerializer.INSTANCE.requireElements(seen, 3) }!!,
            mediaUrl!!,
        )

        companion object {
            @JvmStatic
            @JvmName("writeSelf")
            fun write(self: ChatPayloadContent.FilePayloadContent, output: CompositeEncoder, desc: SerialDescriptor) =
                FilePayloadContentSerializer.INSTANCE.writeElements(output, desc, self.name, self.mediaUrl)
        }
    }
}
