package app.checkout.responses

/** The checkout is confirmed, or not confirmed, without a merchant-initiated payment. */
object MitCancelledResult : CheckoutAuthenticationResult() {
    override fun toString(): String = "MitCancelledResult"
}

/** The authentication failed. */
object ErrorResult : CheckoutAuthenticationResult() {
    override fun toString(): String = "ErrorResult"
}

/** The authentication is still going on. */
object PendingResult : CheckoutAuthenticationResult() {
    override fun toString(): String = "PendingResult"
}
