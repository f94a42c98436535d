package navigation

import es.bridavia.tienda.model.shoppinglist.ShoppingList

/** Opens a shopping list by its id (the order edition's shopping-list carousel). */
typealias Navigator = (String) -> Unit

/**
 * A tap in the carousel hands the tapped row: a shopping list opens by its id; the my-regulars row
 * (GarvaNixItem) has no list to open here.
 */
fun Navigator.navigateToShoppingList(item: Any?) {
    if (item is ShoppingList) invoke(item.id)
}
