/*
 * Extension functions through which ShoppingListsPresenter updates its view: the loading state,
 * the loaded lists and a reload.
 */
package es.bridavia.tienda.modules.main.shoppinglist

import app.shoppinglist.ShoppingLists
import analytics.events.ShoppingListsScreenEvent

internal fun ShoppingListsPresenter.showLoadingState() {
    (view as ShoppingListsView?)?.showLoadingView()
}

internal fun ShoppingListsPresenter.showLoadedShoppingLists(shoppingLists: ShoppingLists) {
    // The screen event carries the number of lists and is sent before the view receives them.
    shoppingLists.shoppingLists.let { shoppingListsItems ->
        dependencies.apiClient.track(ShoppingListsScreenEvent(shoppingListsItems.size))
        (view as ShoppingListsView?)?.showShoppingLists(shoppingListsItems)
    }
}

internal fun ShoppingListsPresenter.reloadFromButton() =
    loadShoppingLists()
