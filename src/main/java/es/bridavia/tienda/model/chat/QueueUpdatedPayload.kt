package es.bridavia.tienda.model.chat

import app.chat.serializers.QueueUpdatedPayloadSerializer
import app.serializers.requireElements
import app.serializers.writeElements
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Non-null with no default: a missing queue_position makes kotlinx.serialization decoding fail.
 */
@Serializable(with = QueueUpdatedPayloadSerializer::class)
data class QueueUpdatedPayload(
    @Expose @SerializedName("queue_position")
    val queuePosition: Int
) : java.io.Serializable {
    /** The place in the queue, as the chat's event mapper reads it. */
    val position: Int get() = queuePosition

    /** For QueueUpdatedPayloadSerializer: seen has bit i set for each element i read; every key is required. */
    constructor(seen: Int, queuePosition: Int) : this(
        queuePosition.also { QueueUpdatedPayloadSerializer.INSTANCE.requireElements(seen, 1) },
    )

    companion object {
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: QueueUpdatedPayload, output: CompositeEncoder, desc: SerialDescriptor) =
            QueueUpdatedPayloadSerializer.INSTANCE.writeElements(output, desc, self.queuePosition)
    }
}
