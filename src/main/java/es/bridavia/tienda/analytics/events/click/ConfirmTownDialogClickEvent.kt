package es.bridavia.tienda.analytics.events.click

/**
 * The town confirmation dialog's click; ClickEvent2 sends the chosen action.
 */
object ConfirmTownDialogClickEvent {

    /** value is the name sent to analytics. */
    enum class Action(val value: String) {
        CONTINUE("continue"),
        EDIT("edit"),
    }
}
