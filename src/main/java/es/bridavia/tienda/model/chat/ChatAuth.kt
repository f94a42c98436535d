package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both type and token are required strings with no defaults.
 */
@kotlinx.serialization.Serializable
data class ChatAuth(
    @Expose
    @SerializedName("type")
    val type: String,
    @Expose
    @SerializedName("token")
    val token: String
) : Serializable
