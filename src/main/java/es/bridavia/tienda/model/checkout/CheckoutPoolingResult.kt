package es.bridavia.tienda.model.checkout

/**
 * What one poll of a checkout's state found.
 */
enum class CheckoutPoolingResult {
    AUTHENTICATED,
    PROCESSING_AUTHENTICATION,
    REQUIRES_AUTHENTICATION,
}
