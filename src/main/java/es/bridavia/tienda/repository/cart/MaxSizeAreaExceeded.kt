package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MaxSizeAreaExceeded(
    @SerializedName("areas_exceeded")
    val areasExceeded: AreasExceededDto
): CartError
