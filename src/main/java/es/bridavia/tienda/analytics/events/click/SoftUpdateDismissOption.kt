package es.bridavia.tienda.analytics.events.click

/**
 * How the optional update prompt was dismissed. value is the name sent to analytics.
 */
enum class SoftUpdateDismissOption(val value: String) {
    BUTTON("button"),
    ERROR("error"),
}
