package es.bridavia.tienda.model.chat

import app.chat.serializers.ChatAuthorSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same shape as AgentAssignedPayload, kept as a separate author type.
 */
@kotlinx.serialization.Serializable(with = ChatAuthorSerializer::class)
data class ChatAuthor(
    @Expose
    @SerializedName("display_name")
    val displayName: String
) : Serializable {
    /** The author's display name, as the chat's event mapper reads it. */
    val name: String get() = displayName

    /** For ChatAuthorSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, displayName: String?) : this(
        displayName.also { ChatAuthorSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        @JvmStatic
        @JvmName("writeSelf")
        fun write(self: ChatAuthor, output: CompositeEncoder, desc: SerialDescriptor) =
            ChatAuthorSerializer.INSTANCE.writeElements(output, desc, self.displayName)
    }
}
