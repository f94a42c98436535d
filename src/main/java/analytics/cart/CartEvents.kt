package analytics.cart

/** The cart screen's events, under the package the cart's callbacks import them from. */
typealias CartEvent = events.CartEvent
