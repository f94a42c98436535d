package analytics.events

import analytics.NamedProperties
import es.bridavia.tienda.analytics.common.EventScreenSource
import es.bridavia.tienda.analytics.events.click.DuplicateOrderDialogClickEvent
import es.bridavia.tienda.analytics.events.click.SoftUpdateDismissOption
import es.bridavia.tienda.analytics.events.click.SupportOptionClickEvent
import es.bridavia.tienda.analytics.events.click.WhatsNewShoppingListsClickOption
import es.bridavia.tienda.analytics.events.info.Psd2DeeplinkEvent
import es.bridavia.tienda.analytics.events.view.WarehouseChangedReason
import es.bridavia.tienda.model.product.Product

/**
 * The events that carry a single value. kind picks the event and says what value holds: a screen
 * (2), a dialog action (5), a dismiss option (9), a support option (10), a news option (11), a
 * deep link source (12), an address form session id (16 to 18), a warehouse change reason (20), a
 * product over its limit, or the screen a shopping list is created from.
 */
class AnalyticsEvent(val value: Any?, val kind: Int) : NamedProperties() {

    constructor(product: Product) : this(product, PRODUCT_LIMIT_EXCEEDED)

    constructor(source: EventScreenSource) : this(source, CREATE_SHOPPING_LIST)

    override val name: String
        get() = when (kind) {
            2 -> "${(value as Screen).name}_view"
            5 -> "duplicate_order_dialog_click"
            9 -> "soft_update_dismiss"
            10 -> "support_option_click"
            11 -> "whats_new_shopping_lists_click"
            12 -> "psd2_deeplink"
            16 -> "address_no_door_floor_alert_view"
            17 -> "address_no_details_alert_view"
            18 -> "address_no_number_alert_view"
            20 -> "warehouse_changed_view"
            PRODUCT_LIMIT_EXCEEDED -> "product_limit_exceeded_view"
            else -> "create_shopping_list_click"
        }

    override val properties: Map<String, Any?>?
        get() = when (val v = value) {
            is Screen -> null
            is DuplicateOrderDialogClickEvent.Action -> mapOf("action" to v.value)
            is SoftUpdateDismissOption -> mapOf("option" to v.value)
            is SupportOptionClickEvent.Option -> mapOf("option" to v.value)
            is WhatsNewShoppingListsClickOption -> mapOf("option" to v.value)
            is Psd2DeeplinkEvent.Source -> mapOf("source" to v.value)
            is WarehouseChangedReason -> mapOf("reason" to v.value)
            is Product -> mapOf("product_id" to v.id)
            is EventScreenSource -> mapOf("source" to v.value)
            else -> mapOf("input_session_id" to v)
        }

    private companion object {
        const val PRODUCT_LIMIT_EXCEEDED = 100
        const val CREATE_SHOPPING_LIST = 101
    }
}
