/*
 * Holds the list of order-edit errors that Gson reads from the errors key.
 */
package es.bridavia.tienda.repository.edit

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderErrors(
    @SerializedName("errors")
    val errors: List<OrderEditError>
)
