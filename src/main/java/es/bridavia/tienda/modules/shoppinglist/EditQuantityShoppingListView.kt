package es.bridavia.tienda.modules.shoppinglist

/** The quantity sheet's view (EditQuantityShoppingListBottomSheetDialogFragment is a ShoppingListView). */
typealias EditQuantityShoppingListView = ShoppingListView
