/*
 * A no-argument function that forwards each invocation to the callbacks' onRetry.
 */
package es.bridavia.tienda.modules.main.fragment.shoppinglist

import shoppinglists.ShoppingListsCallbacks

class OnRetryAction(private val callbacks: ShoppingListsCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onRetry()
    }
}
