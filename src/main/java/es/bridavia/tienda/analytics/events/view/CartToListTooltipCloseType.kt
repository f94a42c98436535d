package es.bridavia.tienda.analytics.events.view

/**
 * How the cart-to-list tooltip was closed. value is the name sent to analytics.
 */
enum class CartToListTooltipCloseType(val value: String) {
    CROSS("cross"),
}
