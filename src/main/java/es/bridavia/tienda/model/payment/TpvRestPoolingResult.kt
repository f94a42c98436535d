package es.bridavia.tienda.model.payment

/**
 * What one poll of a REST payment authentication found: still authenticating, or a final
 * success or failure.
 */
enum class TpvRestPoolingResult {
    AUTHENTICATING,
    SUCCESS,
    FAILURE,
}
