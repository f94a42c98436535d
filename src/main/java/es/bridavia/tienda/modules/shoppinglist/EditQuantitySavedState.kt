/*
 * Serializable edit-quantity state. The dismiss step compares against initialQuantity, and
 * currentQuantity stays mutable.
 */
package es.bridavia.tienda.modules.shoppinglist

import es.bridavia.tienda.model.product.Product

import java.io.Serializable

data class EditQuantitySavedState(
    val shoppingListId: String,
    val shoppingListName: String,
    val product: Product,
    val initialQuantity: Double,
    var currentQuantity: Double,
) : Serializable
