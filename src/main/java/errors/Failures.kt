package errors

/**
 * Throws for a view that a binding requires and the layout lacks (NullPointerException), and for
 * failed checks.
 */
object Failures {
    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun raise(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun nullPointer(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failJoined(vararg parts: String?): Nothing = throw IllegalStateException(parts.joinToString(""))
}
