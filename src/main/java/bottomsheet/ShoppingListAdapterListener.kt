package bottomsheet

/** The add-to-list sheet's row listener under the name the sheet implements. */
typealias ShoppingListAdapterListener = app.shoppinglist.ui.ShoppingListSelectionListener
