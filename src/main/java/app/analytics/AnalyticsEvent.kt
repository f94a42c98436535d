/*
 * Holds one analytics event's type and four nullable maps, printed under the label Event using
 * each map's own toString.
 */
package app.analytics

data class AnalyticsEvent(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    val groupProperties: Map<String, Any?>?
) {
    override fun toString(): String =
        "Event(eventType=" + eventType + ", eventProperties=" + eventProperties + ", userProperties=" + userProperties +
            ", groups=" + groups + ", groupProperties=" + groupProperties + ")"
}
