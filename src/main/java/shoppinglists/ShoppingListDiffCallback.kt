/*
 * Tells DiffUtil how to match rows of the shopping-lists adapter, whose items are of mixed types.
 */
package shoppinglists

import androidx.recyclerview.widget.DiffUtil
import es.bridavia.tienda.model.shoppinglist.ShoppingList

object ShoppingListDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // Header, GarvaNixItem and add rows match any item of the same type, shopping lists
            // match by id, and a type mismatch never matches.
            oldItem is ShoppingListHeaderItem && newItem is ShoppingListHeaderItem -> true
            oldItem is GarvaNixItem && newItem is GarvaNixItem -> true
            oldItem is AddShoppingListItem && newItem is AddShoppingListItem -> true
            oldItem is ShoppingList && newItem is ShoppingList -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Only a pair of ShoppingList items is compared by equals; every other pair counts as
        // unchanged, so DiffUtil reports no content change for it.
        return when (oldItem) {
            is ShoppingList -> when (newItem) {
                is ShoppingList -> oldItem == newItem
                else -> true
            }
            else -> true
        }
    }
}
