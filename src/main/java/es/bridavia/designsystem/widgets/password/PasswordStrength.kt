package es.bridavia.designsystem.widgets.password

/** How the design system's password field rates a password; LOW and HIGH are accepted. */
enum class PasswordStrength {
    EMPTY,
    INVALID_CHARACTERS,
    INVALID,
    LOW,
    HIGH,
}
