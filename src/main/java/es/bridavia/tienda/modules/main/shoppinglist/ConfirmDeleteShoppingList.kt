package es.bridavia.tienda.modules.main.shoppinglist

import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment

internal suspend fun confirmDeleteShoppingList(presenter: ShoppingListDetailPresenter) {
    // Pops the detail fragment; skipped when no view is attached.
    val view = presenter.view
    if (view != null) {
        (view as ShoppingListDetailFragment).pop()
    }
}
