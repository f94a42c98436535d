package es.bridavia.tienda.analytics.events.info

/**
 * The step that failed. value is the name sent to analytics.
 */
enum class StepFailed(val value: String) {
    FETCH_CHECKOUT("fetch_checkout"),
    FETCH_ORDER("fetch_order"),
}
