package analytics

import es.bridavia.tienda.analytics.events.click.MinimizeType

/** The chat minimized (left open) from its screen. */
class MinimizeChatEvent(val chatId: String, val type: MinimizeType) : NamedProperties() {
    override fun name2(): String = "minimize_chat_click"

    override fun properties(): Map<String, Any?>? = mapOf("chat_id" to chatId, "type" to type.value)
}
