package header

/** A list's header row for one order line (the similar products screen shows the line replaced). */
typealias OrderLineRenderable = app.order.renderable.OrderLineRenderable
