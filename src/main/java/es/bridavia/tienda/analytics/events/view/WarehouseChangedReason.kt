package es.bridavia.tienda.analytics.events.view

/**
 * Why the warehouse change dialog was shown. value is the name sent to analytics.
 */
enum class WarehouseChangedReason(val value: String) {
    UNNECESSARY("unnecessary"),
    UNPUBLISHED_PRODUCTS("unpublished_products"),
}
