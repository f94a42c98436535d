/*
 * Tells RecyclerView's DiffUtil how to match shopping-list rows between two lists. Rows of the
 * same kind are matched by identity rules, and matched rows are compared for content through
 * equality.
 */
package app.shoppinglist.search

import androidx.recyclerview.widget.DiffUtil
import es.bridavia.tienda.modules.shoppinglist.ProductHeader
import es.bridavia.tienda.modules.shoppinglist.SearchItem
import es.bridavia.tienda.modules.shoppinglist.ShoppingListItem
import es.bridavia.tienda.modules.shoppinglist.SuggestionItem

object ShoppingListDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // Any item that is not a ShoppingListItem throws ClassCastException here.
        val oldProduct = oldItem as ShoppingListItem
        val newProduct = newItem as ShoppingListItem

        return if (oldProduct is ProductHeader && newProduct is ProductHeader) {
            // Any two headers count as the same row, so a header is updated in place rather than
            // replaced.
            true
        } else if (oldProduct is SuggestionItem && newProduct is SuggestionItem) {
            oldProduct.product.id == newProduct.product.id
        } else if (oldProduct is SearchItem && newProduct is SearchItem) {
            oldProduct.product.id == newProduct.product.id
        } else {
            // Rows of different kinds never match, so a row that changes kind is removed and
            // reinserted.
            false
        }
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ): Boolean {
        // Relies entirely on the equals implementation of the item types.
        return (oldItem as ShoppingListItem).equals(newItem as ShoppingListItem)
    }
}
