package es.bridavia.tienda.analytics.events.view

/**
 * Why the optional update prompt was not shown. value is the name sent to analytics.
 */
enum class SoftUpdateNotShownReason(val value: String) {
    NOT_AVAILABLE("not_available"),
    UNKNOWN("unknown"),
}
