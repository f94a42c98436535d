/*
 * Tells whether the chat is online or offline; the wire names online and offline are the same for
 * kotlinx.serialization and Gson.
 */
package es.bridavia.tienda.model.chat

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConnectionType {
    @SerialName("online") @SerializedName("online") ONLINE,
    @SerialName("offline") @SerializedName("offline") OFFLINE;

    /**
     * The default lazy is synchronized, so serializer() runs on the first read only.
     */
    companion object {
        /** The generated serializer, held lazily for the Java companion ConnectionTypeCompanion. */
        @JvmField
        val serializerLazy: Lazy<kotlinx.serialization.KSerializer<ConnectionType>> = lazy { serializer() }
    }
}
