package events

import analytics.events.CartProductEvent

// A product list's cart events under the names the similar products screen builds them by
// (CartProductEvent picks the event by its constructor).

/** "add_product_click": (OrderLine, EventProperties, CartDependencies). */
typealias AddProductEvent = CartProductEvent

/** "decrease_product_click": (EventProperties, OrderLine, cart id). */
typealias CartLineEvent = CartProductEvent

/** "finish_substitution_click": (OrderLine, cart id, similar products, products changed in the cart, EventSource). */
typealias SimilarProductsEvent = CartProductEvent
