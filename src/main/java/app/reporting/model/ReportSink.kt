package app.reporting.model

/**
 * Hands each message, error and report to every reporter it holds.
 */
class ReportSink(val reporters: List<CrashReporter>) {

    fun log(message: String) {
        reporters.forEach { it.logMessage(message) }
    }

    fun report(message: String, attributes: Map<String, Any?>) {
        reporters.forEach { it.logError(message, attributes) }
    }

    fun reportError(t: Throwable) {
        reporters.forEach { it.captureException(t) }
    }

    fun sendReport(report: ErrorReport) {
        reporters.forEach { it.setUser(report) }
    }
}
