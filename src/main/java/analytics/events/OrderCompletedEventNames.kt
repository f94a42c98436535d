package analytics.events

/** The order confirmation's events under the names ClickDispatcher (kind 28) builds them by. */
typealias OrderCompletedClickEvent = OrderEvent2

/** The earlier-cutoff modal's events (kind 4: modal view, with the cutoff time). */
typealias EarlierCutoffEvent = PurchaseEvent3
