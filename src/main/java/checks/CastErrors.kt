package checks

/** The failure Kotlin raises when null is cast to a non-null type. */
object CastErrors {
    @JvmStatic
    fun nullCast(message: String): Nothing = throw NullPointerException(message)
}
