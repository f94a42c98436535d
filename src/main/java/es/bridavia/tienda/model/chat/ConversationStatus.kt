/*
 * Holds the state of a chat conversation, decoded from active, created, queued or finished under
 * the same names by kotlinx.serialization and Gson.
 */
package es.bridavia.tienda.model.chat

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConversationStatus {
    @SerialName("active") @SerializedName("active") ACTIVE,
    @SerialName("created") @SerializedName("created") CREATED,
    @SerialName("queued") @SerializedName("queued") QUEUED,
    @SerialName("finished") @SerializedName("finished") FINISHED;

    /**
     * serializer() is not called until the lazy value is first read, and its result is kept after
     * that.
     */
    companion object {
        /** The generated serializer, held lazily for the Java companion ConversationStatusCompanion. */
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<ConversationStatus>> = lazy { serializer() }
    }
}
