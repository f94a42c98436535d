package checkout.result

/**
 * Result telling that authentication is required, with its uuid, mode and optional exemption.
 */
data class AuthenticationRequired(
    val authenticationUuid: String,
    val authenticationMode: String,
    val exemption: String?,
) : CheckoutOutcome
