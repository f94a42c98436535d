package events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.click.ChatSource

// The order detail's analytics events under the package its actions import them from.

/** A click on an order's detail, by kind (OrderEvent2). */
typealias OrderEvent = analytics.events.OrderEvent2

/** The customer area's login page was opened to get an invoice (AnalyticsEvent 19). */
typealias OrderOpenSupportPageFromChat = analytics2.AnalyticsEvent

/** The support chat was opened; source says from where. */
open class ChatEvent(val source: ChatSource, val kind: Int) : NamedProperties() {
    override fun name2(): String = "chat_click"

    override fun properties(): Map<String, Any?> = mapOf("source" to source.value)
}

/** ChatEvent under the name the home's pending order card and the service rating track it by. */
class ChatClickEvent(source: ChatSource, kind: Int) : ChatEvent(source, kind)
