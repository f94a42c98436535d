/*
 * Cart error with serial name min_purchase_amount_in_cart_not_reached_error, which says purchase
 * rather than order; it carries only a detail string.
 */
package es.bridavia.tienda.repository.cart

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("min_purchase_amount_in_cart_not_reached_error")
data class MinOrderAmountNotReached(
    @SerializedName("detail")
    val detail: String
): CartError
