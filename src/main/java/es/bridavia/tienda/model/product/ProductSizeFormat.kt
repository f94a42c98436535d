package es.bridavia.tienda.model.product

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The unit a product's size is given in.
 */
@Serializable
enum class ProductSizeFormat {
    @SerialName("dozen") @SerializedName("dozen") DOZEN,
    @SerialName("kg") @SerializedName("kg") KG,
    @SerialName("ko") @SerializedName("ko") KO,
    @SerialName("l") @SerializedName("l") L,
    @SerialName("meters") @SerializedName("meters") METERS,
    @SerialName("units") @SerializedName("units") UNITS,
    @SerialName("wash") @SerializedName("wash") WASH;

    companion object {
        /** The generated serializer, held lazily for the Java companion ProductSizeFormatCompanion. */
        @JvmField
        val lazySerializer: Lazy<KSerializer<ProductSizeFormat>> = lazy { serializer() }
    }
}
