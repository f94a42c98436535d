package payment

import app.payment.serializers.PaymentState

/** The payment is still being authenticated or charged; polling goes on. */
object PaymentProcessing : PaymentState() {
    override fun toString(): String = "Processing"
}

/** The name the polling repository emits PaymentProcessing under. */
typealias Processing = PaymentProcessing

/** The payment waits for the customer to authenticate it. */
object AuthenticationRequired : PaymentState() {
    override fun toString(): String = "Authenticating"
}

/** The name the polling repository emits AuthenticationRequired under. */
typealias Authenticating = AuthenticationRequired

/** The payment went through. */
object PaymentSucceeded : PaymentState() {
    override fun toString(): String = "PaymentSucceeded"
}
