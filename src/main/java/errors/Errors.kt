package errors

/**
 * Throws for a missing required value (IllegalArgumentException) or an unsupported case
 * (IllegalStateException).
 */
object Errors {
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun raise(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}
