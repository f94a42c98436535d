package app.reporting.model

/**
 * The user id and the session attributes sent with error reports.
 */
data class ErrorReport(
    @JvmField val id: String,
    val attributes: Map<String, Any?>
)
