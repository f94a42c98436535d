package navigation

/** The lists host's request to open a customer's list, under the name the host's result listener uses. */
typealias ShoppingListDetailNavigation = shoppinglists.CustomerShoppingListNavigation
