package analytics.events

/** The order detail's click events (cancel, change payment, solve payment issue), by kind. */
typealias OrderClickEvent = OrderEvent2
