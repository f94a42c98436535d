package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same shape as AgentAssignedPayload, kept as a separate author type.
 */
@kotlinx.serialization.Serializable
data class ChatAuthor(
    @Expose
    @SerializedName("display_name")
    val displayName: String
) : Serializable
