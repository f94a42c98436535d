/*
 * Error entry for order edits, carrying the exceeded areas that Gson reads from the areas_exceeded
 * key.
 */
package es.bridavia.tienda.repository.edit

import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.repository.cart.AreasExceededDto
import kotlinx.serialization.Serializable

@Serializable
data class MaxSizeAreaExceeded(
    @SerializedName("areas_exceeded")
    val areasExceeded: AreasExceededDto
) : OrderEditError
