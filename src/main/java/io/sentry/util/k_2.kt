package io.sentry.util

import kotlinx.serialization.SerializationException

/** The app's shared throws: a when with no matching branch, a bad input, a missing element. */
object k_2 {

    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun j(message: String?): Nothing = throw SerializationException(message)

    @JvmStatic
    fun g(message: String?): Nothing = throw NoSuchElementException(message)
}
