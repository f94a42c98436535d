package es.bridavia.tienda.model.payment

/**
 * How a payment is authenticated: a full authentication, a card tokenisation, or an
 * authentication against a stored token. value is the analytics name.
 */
enum class AuthenticationType(val value: String) {
    AUTH("auth"),
    TOKEN("token"),
    TOKEN_AUTH("token_auth"),
}
