package app.order.renderable

/** The month header row of the order history, under the name its renderer and the list use. */
typealias DeliveryRenderable = DateRangeRenderable
