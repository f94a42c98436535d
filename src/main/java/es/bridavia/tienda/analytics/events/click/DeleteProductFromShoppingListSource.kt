package es.bridavia.tienda.analytics.events.click

/**
 * Where a product was deleted from a shopping list. value is the name sent to analytics.
 */
enum class DeleteProductFromShoppingListSource(val value: String) {
    MENU("menu"),
}
