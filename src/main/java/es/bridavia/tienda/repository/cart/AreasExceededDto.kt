/*
 * Three JSON flags, one per storage area, read from a checkout error body and copied into an
 * AreasExceeded event.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class AreasExceededDto(
    @SerializedName("ambient")
    val ambient: Boolean,

    @SerializedName("chilled")
    val chilled: Boolean,

    @SerializedName("frozen")
    val frozen: Boolean,
)
