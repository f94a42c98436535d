/*
 * Wraps a draft order's id, which Gson reads from the order_id key.
 */
package es.bridavia.tienda.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable
data class OrderDraft(
    @SerializedName("order_id")
    @Expose
    val id: Int,
) : Serializable
