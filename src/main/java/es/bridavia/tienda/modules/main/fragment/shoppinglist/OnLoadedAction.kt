/*
 * Wraps ShoppingListsCallbacks as a no-argument function that forwards each invocation to
 * onLoaded.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import shoppinglists.ShoppingListsCallbacks

class OnLoadedAction(private val callbacks: ShoppingListsCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onLoaded()
    }
}
