package es.bridavia.tienda.analytics.events.click

/**
 * The option chosen on the shopping lists news screen. value is the name sent to analytics.
 */
enum class WhatsNewShoppingListsClickOption(val value: String) {
    GO_TO_LISTS("go_to_lists"),
    UNDERSTOOD("understood"),
}
