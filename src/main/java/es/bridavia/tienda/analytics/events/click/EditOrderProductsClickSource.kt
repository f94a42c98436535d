package es.bridavia.tienda.analytics.events.click

/**
 * Where editing an order's products was started. value is the name sent to analytics.
 */
enum class EditOrderProductsClickSource(val value: String) {
    PURCHASE("purchase"),
    WIDGET("widget"),
}
