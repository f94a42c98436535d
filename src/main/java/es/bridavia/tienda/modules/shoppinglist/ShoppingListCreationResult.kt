/*
 * Serializable outcome of creating a shopping list. Success carries the new list's id and name.
 */
package es.bridavia.tienda.modules.shoppinglist

import java.io.Serializable

sealed interface ShoppingListCreationResult : Serializable {
    data class Success(
        val shoppingListId: String,
        val name: String
    ) : ShoppingListCreationResult
}
