package app.reporting.model

/**
 * One error reporting service (Sentry) that ReportSink hands messages, errors and the user to.
 */
interface CrashReporter {
    fun init()
    fun logMessage(message: String)
    fun logWarning(message: String, args: Map<*, *>)
    fun logError(message: String, args: Map<*, *>)
    fun setUser(errorInfo: ErrorReport)
    fun captureException(t: Throwable)
}

typealias Transport = CrashReporter
