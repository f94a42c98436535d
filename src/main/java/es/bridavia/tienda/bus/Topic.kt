package es.bridavia.tienda.bus

/**
 * What app.bus.EventBus publishes: the presenters subscribe to these, keyed by the topic.
 */
enum class Topic {
    CART_FIRST_PRODUCT_ADDED,
    DEPRECATED_VERSION,
    UNAUTHORIZED_USER,
    WAREHOUSE_CHANGED,
}
