package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * displayName has no default, so kotlinx decoding fails when the name is absent.
 */
@kotlinx.serialization.Serializable
data class AgentAssignedPayload(
    @Expose
    @SerializedName("display_name")
    val displayName: String
) : Serializable
