/*
 * Wraps ShoppingListsCallbacks as a no-argument function whose every call forwards to onLoaded.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import shoppinglists.ShoppingListsCallbacks

class LoadedCallback(private val callbacks: ShoppingListsCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onLoaded()
    }
}
