package models

/** The shopping list detail's header row (its list name and product count). */
typealias ShoppingListDetailHeader = app.swipe.action.ShoppingListDetailHeader

/** The header's title: the list's name. */
val ShoppingListDetailHeader.title: String get() = shoppingListName

/** The number of products in the list. */
val ShoppingListDetailHeader.quantity: Int get() = productsQuantity
