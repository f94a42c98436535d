package cartfeed

/** The outcomes of creating a checkout, as the cart screen handles them. */
typealias CartFeed = app.checkout.responses.CartEvent
