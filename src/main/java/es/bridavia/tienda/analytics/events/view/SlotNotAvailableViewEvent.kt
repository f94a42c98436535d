package es.bridavia.tienda.analytics.events.view

/**
 * The slot-not-available notice; FlowEvent2 sends the flow it appeared in.
 */
object SlotNotAvailableViewEvent {

    /** value is the name sent to analytics. */
    enum class UserFlow(val value: String) {
        EDIT_ORDER("edit_order"),
    }
}
