package es.bridavia.tienda.analytics.events.info

/**
 * A payment authentication deep link; AnalyticsEvent sends what it was for.
 */
object Psd2DeeplinkEvent {

    /** value is the name sent to analytics. */
    enum class Source(val value: String) {
        CHECKOUT("checkout"),
        CHECKOUT_AUTOCONFIRM("checkout_autoconfirm"),
        ADD_CARD("add_card"),
        ORDER("order"),
    }
}
