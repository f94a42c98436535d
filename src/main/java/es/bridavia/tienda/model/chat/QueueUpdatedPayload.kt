package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Non-null with no default: a missing queue_position makes kotlinx.serialization decoding fail.
 */
@Serializable
data class QueueUpdatedPayload(
    @Expose @SerializedName("queue_position")
    val queuePosition: Int
) : java.io.Serializable
