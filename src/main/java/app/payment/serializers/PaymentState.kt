package app.payment.serializers

/**
 * One state of an order's payment, as the payment-incident polling reports it: processing,
 * authenticating, succeeded, failed (PaymentFailed) or waiting for a fallback authentication
 * (FallbackRequired).
 */
abstract class PaymentState
