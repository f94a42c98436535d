package es.bridavia.tienda.modules.profile.mapper

/**
 * The rows of the profile menu. ProfileActionHandler2 opens each row's screen by the ordinal, so
 * the order is the one it switches on: personal data, addresses, payment methods, invoices, orders,
 * language, help, information.
 */
enum class `ProfileBuilder$ProfileMenuItemId` {
    USER_EDITION,
    ADDRESS_LIST,
    PAYMENT_METHOD_LIST,
    INVOICES,
    ORDER_LIST,
    LANGUAGE,
    HELP,
    INFORMATION,
}
