package es.bridavia.tienda.modules.shoppinglist

/** The shopping lists' bottom-sheet presenter (adding a product to a list), under the name the hub lambdas cast it to. */
typealias ShoppingListPresenter = AddProductToShoppingListPresenter
