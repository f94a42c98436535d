/*
 * Data class holding a list of transports, compared and copied by that list.
 */
package app.reporting.model

public data class MonitoringOptions(
    val transports: List<Transport>
)
