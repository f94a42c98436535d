package es.bridavia.tienda.common.result

/**
 * resultError may be null, for example with no parsed error body. Subclasses carry it unchanged
 * and only mark the kind of failure.
 */
sealed class ResultException(val resultError: ResultError?) : RuntimeException() {
    /**
     * False when there is no error body or no detail has this code.
     */
    fun hasErrorCode(code: ErrorCode): Boolean =
        resultError?.hasErrorCode(code) ?: false

    /** The same, under the name the checkout's error handler asks it by. */
    fun hasCode(code: ErrorCode): Boolean = hasErrorCode(code)

    /** The error body, under the name the payment authentication flows read it by. */
    val error: ResultError? get() = resultError

    /** The same error body under the name the address map's save error step reads it by. */
    val resultErrorOrNull: ResultError? get() = resultError

    class BadRequest(error: ResultError?) : ResultException(error)
    class BadJSON(error: ResultError?) : ResultException(error)
    class Unknown(error: ResultError?) : ResultException(error)
    class DeprecatedVersion(error: ResultError?) : ResultException(error)
    class Forbidden(error: ResultError?) : ResultException(error)
    class Conflict(error: ResultError?) : ResultException(error)
    class PSD2AuthenticationRequired(error: ResultError?) : ResultException(error)
    class InternetLost(error: ResultError?) : ResultException(error)
    class RecaptchaRequired(error: ResultError?) : ResultException(error)
    class MITAuthenticationRequired(error: ResultError?) : ResultException(error)
    class Unauthorized(error: ResultError?) : ResultException(error)
    class NotFound(error: ResultError?) : ResultException(error)
    class Gone(error: ResultError?) : ResultException(error)
    class Internal(error: ResultError?) : ResultException(error)
}
