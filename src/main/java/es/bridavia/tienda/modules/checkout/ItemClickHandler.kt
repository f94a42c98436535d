package es.bridavia.tienda.modules.checkout

import analytics.events.ShoppingListScreenEvents
import es.bridavia.tienda.model.shoppinglist.ShoppingList
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsAdapter

/**
 * A tap on a row. Kind 2: a customer's list in the lists adapter (target): tracks the click with
 * the row's position and the adapter's cart mode, then opens the list.
 */
class ItemClickHandler(private val position: Int, private val kind: Int, private val target: Any) : (ShoppingList) -> Unit {

    override fun invoke(shoppingList: ShoppingList) {
        if (kind == 2) {
            val adapter = target as ShoppingListsAdapter
            adapter.tracker.track(ShoppingListScreenEvents.ShoppingListClick(shoppingList.id, shoppingList.name, position, adapter.cartMode))
            adapter.callbacks.showMessage(shoppingList.id)
        }
    }
}
