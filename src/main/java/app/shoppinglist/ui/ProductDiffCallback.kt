/*
 * Tells a DiffUtil-driven list which entries match: ShoppingListWithCheck rows are matched by id
 * and the ShoppingListUtils singleton by identity.
 */
package app.shoppinglist.ui

import androidx.recyclerview.widget.DiffUtil
import app.shoppinglist.ShoppingListWithCheck
import es.bridavia.tienda.modules.shoppinglist.ShoppingListUtils

object ProductDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // DiffUtil asks this only after areItemsTheSame returned true, so the true fallback is
        // reached only for the singleton pair.
        return if (oldItem is ShoppingListWithCheck && newItem is ShoppingListWithCheck) {
            oldItem == newItem
        } else {
            true
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The singleton entry is always the same item as itself.
        val shoppingListUtils = ShoppingListUtils.INSTANCE
        return if (oldItem === shoppingListUtils && newItem === shoppingListUtils) {
            true
        } else if ((oldItem !is ShoppingListWithCheck) || (newItem !is ShoppingListWithCheck)) {
            // Two items that are neither the singleton nor list rows never match, so DiffUtil
            // treats them as a removal plus an insertion.
            false
        } else {
            (oldItem as ShoppingListWithCheck).id == newItem.id
        }
    }
}
