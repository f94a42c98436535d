/*
 * Holds an upload result id and its payload for both Gson and kotlinx.serialization. Decoding
 * enters through the secondary constructor and encoding through write, and both go via
 * ChatUploadResultSerializer.
 */
package app.chat.serializers

import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The mask 3 is bits 0 and 1, so id and payload are both required. The check runs inside also,
 * before either !! is applied.
 */
@Serializable(with = ChatUploadResultSerializer::class)
data class ChatUploadResult(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("payload") val payload: ChatUploadResultPayload
) {
    /** For ChatUploadResultSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, id: String?, payload: ChatUploadResultPayload?) : this(
        id.also { ChatUploadResultSerializer.INSTANCE.requireElements(seen, 3) }!!,
        payload!!,
    )

    companion object {
        // Passes id and then payload, in field declaration order.
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: ChatUploadResult, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatUploadResultSerializer.INSTANCE.writeElements(output, desc, self.id, self.payload)
    }
}
