package es.bridavia.tienda.analytics.events.click

/**
 * How the chat was minimized. value is the name sent to analytics.
 */
enum class MinimizeType(val value: String) {
    MINIMIZE_BUTTON("minimize_button"),
}
