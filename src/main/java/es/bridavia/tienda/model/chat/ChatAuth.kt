package es.bridavia.tienda.model.chat

import app.chat.serializers.ChatAuthSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both type and token are required strings with no defaults.
 */
@kotlinx.serialization.Serializable(with = ChatAuthSerializer::class)
data class ChatAuth(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("token")
    val token: String
) : Serializable {
    /** For ChatAuthSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, type: String?, token: String?) : this(
        type.also { ChatAuthSerializer.INSTANCE.requireElements(seen, 3) }!!,
        token!!,
    )

    /** The chat session's id under the name the uploads send it by: the token names the session. */
    val sessionId: String get() = token

    companion object {
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: ChatAuth, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatAuthSerializer.INSTANCE.writeElements(output, desc, self.type, self.token)
    }
}
