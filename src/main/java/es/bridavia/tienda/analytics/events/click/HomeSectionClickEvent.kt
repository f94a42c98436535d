package es.bridavia.tienda.analytics.events.click

/**
 * A click on a home section; FlowEvent2 sends where it was clicked.
 */
object HomeSectionClickEvent {

    /** value is the name sent to analytics. */
    enum class Source(val value: String) {
        TITLE("title"),
        VIEW_MORE("view_more"),
    }
}
