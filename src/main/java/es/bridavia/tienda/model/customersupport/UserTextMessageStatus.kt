package es.bridavia.tienda.model.customersupport

/**
 * Whether a text the user wrote in the chat was sent or failed.
 */
enum class UserTextMessageStatus {
    SENT,
    ERROR,
}
