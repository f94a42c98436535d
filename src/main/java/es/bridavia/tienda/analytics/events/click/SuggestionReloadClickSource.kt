package es.bridavia.tienda.analytics.events.click

/**
 * Which suggestions were reloaded. value is the name sent to analytics.
 */
enum class SuggestionReloadClickSource(val value: String) {
    RECOMMENDED("recommended");

    /** value, as the Kotlin events call it. */
    fun value(): String = value
}
