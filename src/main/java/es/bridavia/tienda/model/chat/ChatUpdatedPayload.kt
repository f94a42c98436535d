package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Nullable but without a default, so kotlinx.serialization still expects the key.
 */
@Serializable
data class ChatUpdatedPayload(
    @Expose @SerializedName("type") val connectionType: ConnectionType?
) : java.io.Serializable
