package es.bridavia.tienda.common.view.widgets.password

/**
 * How a password rates, from nothing typed to strong (see app.holder.TaggedHolder.checkPasswordStrength).
 * LOW and HIGH are accepted; the others are not.
 */
enum class PasswordStrength {
    EMPTY,
    INVALID_CHARACTERS,
    INVALID,
    LOW,
    HIGH,
}
