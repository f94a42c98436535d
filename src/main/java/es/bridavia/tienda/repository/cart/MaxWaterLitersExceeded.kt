package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MaxWaterLitersExceeded(
    @SerializedName("detail")
    val detail: String
): CartError
