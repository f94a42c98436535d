/*
 * Two serializable flags kept as the review screen's saved state.
 */
package es.bridavia.tienda.modules.cart

import java.io.Serializable

data class ReviewOrderLinesSavedState(
    val fetchCart: Boolean,
    val canAddProduct: Boolean,
) : Serializable
