package analytics

import es.bridavia.tienda.model.order.OrderIncidenceReason

/** The payment incidence screen of an order was shown; error_type is the incidence's reason. */
class IncidenceDetailScreen(val reason: OrderIncidenceReason) : NamedProperties() {
    override fun name(): String = "payment_issue_view"

    override fun properties(): Map<String, Any?> = mapOf("error_type" to reason.value)
}
