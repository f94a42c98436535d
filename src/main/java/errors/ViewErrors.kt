package errors

import app.text2.ErrorReporter2

/** Reports a view that a layout lacks (the inflated stubs of the lists screens). */
object ViewErrors {
    @JvmStatic
    fun missingView(message: String) = ErrorReporter2.reportMissingView(message)
}
