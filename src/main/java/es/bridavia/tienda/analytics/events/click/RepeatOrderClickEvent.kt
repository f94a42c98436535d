package es.bridavia.tienda.analytics.events.click

/**
 * A click on repeating an order; OrderEvent sends where it was clicked.
 */
object RepeatOrderClickEvent {

    /** value is the name sent to analytics. */
    enum class Source(val value: String) {
        ORDER_DETAIL_VIEW("order_detail_view"),
        PRODUCT_LIST_VIEW("product_list_view"),
        WIDGET("widget"),
    }
}
