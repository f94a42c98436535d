package es.bridavia.tienda.analytics.events.click

import analytics.NamedProperties
import es.bridavia.tienda.analytics.common.EventScreenSource

/**
 * A click on the button that creates a shopping list, with the screen it was on.
 */
class AddShoppingListButtonClickEvent(val source: EventScreenSource) : NamedProperties() {

    override val name: String = "add_shopping_list_button_click"

    override val properties: Map<String, Any?>
        get() = mapOf("source" to source.value)

    /** The way a list is created; value is the name sent to analytics. */
    enum class EventFlow(val value: String) {
        NORMAL("normal"),
    }
}
