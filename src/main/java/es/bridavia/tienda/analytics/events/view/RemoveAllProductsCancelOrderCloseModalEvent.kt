package es.bridavia.tienda.analytics.events.view

/**
 * Closing the dialog shown when every product of an order is removed.
 */
object RemoveAllProductsCancelOrderCloseModalEvent {

    /** value is the name sent to analytics. */
    enum class Action(val value: String) {
        BACK("back"),
    }
}
