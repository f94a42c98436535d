package app.text2

import android.util.Log

/**
 * For views that a binding requires and a layout lacks: the fail and throw functions throw
 * NullPointerException with the message; the report functions log it and return, so the caller
 * yields no binding.
 */
object ErrorReporter2 {
    private const val TAG = "ErrorReporter"

    @JvmStatic fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic fun throwMissingView(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic fun report(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic fun reportMissing(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic fun reportMissingView(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic fun unreachable() {
        Log.e(TAG, "No further element")
    }
}
