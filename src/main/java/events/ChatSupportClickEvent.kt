package events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.events.click.ChatSource

/** The support sheet's chat option, tapped: tracked with where the sheet was opened from. */
class ChatSupportClickEvent(private val source: ChatSource, private val kind: Int) : NamedProperties() {

    override fun name2(): String = "chat_support_click"

    override fun properties(): Map<String, Any?> = mapOf("source" to source.value)
}
