/*
 * Cart error with serial name max_size_area_exceeded, carrying the exceeded areas under the
 * areas_exceeded key for both Gson and kotlinx.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("max_size_area_exceeded")
data class MaxSizeAreaExceeded(
    @SerializedName("areas_exceeded")
    @SerialName("areas_exceeded")
    val areasExceeded: AreasExceededDto
): CartError
