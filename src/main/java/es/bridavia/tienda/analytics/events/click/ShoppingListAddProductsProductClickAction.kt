package es.bridavia.tienda.analytics.events.click

/**
 * Whether a product was added to or removed from a list. value is the name sent to analytics.
 */
enum class ShoppingListAddProductsProductClickAction(val value: String) {
    ADD("add"),
    REMOVE("remove"),
}
