package es.bridavia.tienda.analytics.events.click

/**
 * The duplicate order dialog's click; AnalyticsEvent sends the chosen action.
 */
object DuplicateOrderDialogClickEvent {

    /** value is the name sent to analytics. */
    enum class Action(val value: String) {
        CANCEL("cancel"),
        CONTINUE("continue"),
    }
}
