package es.bridavia.tienda.analytics.events.click

/**
 * The state a setting was switched to. value is the name sent to analytics.
 */
enum class NewStatus(val value: String) {
    ACTIVE("active"),
    INACTIVE("inactive"),
}
