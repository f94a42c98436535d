package es.bridavia.tienda.analytics.events.click

/**
 * Where the customer support chat was opened from. value is the name sent to analytics.
 */
enum class ChatSource(val value: String) {
    ADDRESS_CONFIRMATION("address_confirmation"),
    CHECKOUT("checkout"),
    HELP("help"),
    LOGIN("login"),
    ORDER_DETAIL("order_detail"),
    PENDING_ORDER("pending_order"),
    RESTORE_PASSWORD("restore_password"),
    SERVICE_RATING("service_rating"),
    USER_MENU("user_menu"),
}
