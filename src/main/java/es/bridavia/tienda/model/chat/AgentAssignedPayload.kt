package es.bridavia.tienda.model.chat

import app.chat.serializers.AgentAssignedPayloadSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayName has no default, so kotlinx decoding fails when the name is absent.
 */
@kotlinx.serialization.Serializable(with = AgentAssignedPayloadSerializer::class)
data class AgentAssignedPayload(
    @Expose
    @SerializedName("display_name")
    val displayName: String
) : Serializable {
    /** The assigned agent's display name, as the chat's event mapper reads it. */
    val agent: String get() = displayName

    /** For AgentAssignedPayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, displayName: String?) : this(
        displayName.also { AgentAssignedPayloadSerializer.INSTANCE.requireElements(seen, 1) }!!,
    )

    companion object {
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: AgentAssignedPayload, output: CompositeEncoder, desc: SerialDescriptor) =
            AgentAssignedPayloadSerializer.INSTANCE.writeElements(output, desc, self.displayName)
    }
}
