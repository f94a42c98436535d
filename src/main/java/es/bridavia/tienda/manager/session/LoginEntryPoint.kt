package es.bridavia.tienda.manager.session

/**
 * Where the user was sent to log in from; value is the name sent to analytics.
 */
enum class LoginEntryPoint(val value: String) {
    CHECKOUT("checkout"),
    PROFILE("profile"),
    RECOMMENDATIONS("recommendations"),
    SHOPPING_LISTS("shopping_lists"),
    SUGGESTED_DIALOG("suggested_dialog"),
}
