package es.bridavia.tienda.model.profile

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How precisely a geocoded address was located. Only HIGH lets an address be saved without the
 * map.
 */
@Serializable
enum class Accuracy {
    @SerialName("high") @SerializedName("high") HIGH,
    @SerialName("medium") @SerializedName("medium") MEDIUM,
    @SerialName("low") @SerializedName("low") LOW;

    companion object {
        /** The generated serializer, held lazily for the Java companion AccuracyCompanion. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<Accuracy>> = lazy { serializer() }
    }
}
