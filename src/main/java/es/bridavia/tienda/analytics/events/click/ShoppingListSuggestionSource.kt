package es.bridavia.tienda.analytics.events.click

/**
 * Where shopping list suggestions were shown. value is the name sent to analytics.
 */
enum class ShoppingListSuggestionSource(val value: String) {
    BOTTOM_LIST("bottom_list"),
    SEARCH("search");

    /** value, as the Kotlin events call it. */
    fun value(): String = value
}
