/*
 * Names whether a chat upload result is an image or a file, with matching wire names for
 * kotlinx.serialization and Gson.
 */
package es.bridavia.tienda.model.chat

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatUploadResultContentType {
    @SerialName("image") @SerializedName("image") IMAGE,
    @SerialName("file") @SerializedName("file") FILE;

    /**
     * lazy computes the serializer once, on first access, and reuses it afterwards.
     */
    companion object {
        /** The generated serializer, held lazily for the Java companion ChatUploadResultContentTypeCompanion. */
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<ChatUploadResultContentType>> = lazy { serializer() }
    }
}
