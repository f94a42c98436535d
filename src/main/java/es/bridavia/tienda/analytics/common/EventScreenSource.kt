package es.bridavia.tienda.analytics.common

/**
 * The screen a shopping list was created from. value is the name sent to analytics.
 */
enum class EventScreenSource(val value: String) {
    CART("cart"),
    PRODUCT_DETAIL("product_detail"),
    SHOPPING_LISTS("shopping_lists"),
}
