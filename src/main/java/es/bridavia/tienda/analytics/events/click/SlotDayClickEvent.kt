package es.bridavia.tienda.analytics.events.click

/**
 * A click on a delivery day; ClickEvent2 sends the day's status.
 */
object SlotDayClickEvent {

    /** value is the name sent to analytics. */
    enum class Status(val value: String) {
    }
}
