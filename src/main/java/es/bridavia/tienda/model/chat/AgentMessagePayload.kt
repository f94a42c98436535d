package es.bridavia.tienda.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * author and content both lack defaults; kotlinx decoding fails without either.
 */
@kotlinx.serialization.Serializable
data class AgentMessagePayload(
    @Expose
    @SerializedName("author")
    val author: ChatAuthor,
    @Expose
    @SerializedName("content")
    val content: ChatPayloadContent
) : Serializable
