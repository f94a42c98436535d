/*
 * Each throwing helper returns Nothing, so Kotlin treats a call as ending its branch, and the call
 * can stand where a value is expected, as in value ?: fail("..."). @JvmStatic lets Java callers
 * reach every helper as a plain static method on CoroutineErrors. Only report and reportError
 * return to the caller.
 */
package errors

import android.util.Log
import kotlinx.serialization.SerializationException

/**
 * Throws the exceptions that the app's checks end in: IllegalStateException for failed states,
 * IllegalArgumentException for failed requirements, SerializationException for an element index
 * a serializer does not know. The report functions log and return.
 */
object CoroutineErrors {
    /**
     * Shared by report and reportError, so both log under one tag.
     */
    private const val TAG = "CoroutineErrors"

    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The index goes into the message, so index 3 throws SerializationException "An unknown field
     * for index 3".
     */
    @JvmStatic fun fail(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun error(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    /**
     * Throws IllegalArgumentException, as do failRequirement and failWithMessage; the other
     * message helpers throw IllegalStateException, except failNotImplemented.
     */
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failCheck(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failRequirement(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun failRequired(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun requireNonNull(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun errorResult(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwInvalidState(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun throwUnknownType(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failUnexpected(message: String): Nothing = throw IllegalStateException(message)
    @JvmStatic fun failWithMessage(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun crashIf(message: String): Nothing = throw IllegalStateException(message)
    /**
     * The only helper here that throws UnsupportedOperationException.
     */
    @JvmStatic fun failNotImplemented(message: String): Nothing = throw UnsupportedOperationException(message)
    /**
     * Parts are joined with no separator, and a null part becomes the text null, so ("a", null,
     * "b") gives "anullb".
     */
    @JvmStatic fun failJoined(vararg parts: String?): Nothing = throw IllegalStateException(parts.joinToString(""))

    /**
     * These index helpers all build the same message as fail(Int) and differ only in name.
     */
    @JvmStatic fun unknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun throwUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun onUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun reportUnknownField(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun unknownElement(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun onUnknownIndex(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun throwUnknownIndex(index: Int): Nothing = throw SerializationException("An unknown field for index $index")
    @JvmStatic fun failWithCode(index: Int): Nothing = throw SerializationException("An unknown field for index $index")

    /** Logs the problem; the caller goes on with its fallback. */
    @JvmStatic fun report(message: String) {
        // Logs at error level and returns, so no exception reaches the caller.
        Log.e(TAG, message)
    }

    /**
     * Same as report, under the other name.
     */
    @JvmStatic fun reportError(message: String) {
        Log.e(TAG, message)
    }
}
