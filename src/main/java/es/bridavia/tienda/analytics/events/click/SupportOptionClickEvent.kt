package es.bridavia.tienda.analytics.events.click

/**
 * A click on a customer support option.
 */
object SupportOptionClickEvent {

    /** value is the name sent to analytics. */
    enum class Option(val value: String) {
        CHAT("chat"),
        FAQ("faq"),
        INVOICE("invoice"),
        TELEPHONE("telephone"),
    }
}
