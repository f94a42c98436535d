package es.bridavia.tienda.analytics.events.click

/**
 * Whether a suggested product was added to or removed from a list. value is the name sent to analytics.
 */
enum class ShoppingListSuggestionAddProductsClickAction(val value: String) {
    ADD("add"),
    REMOVE("remove");

    /** value, as the Kotlin events call it. */
    fun value(): String = value
}
