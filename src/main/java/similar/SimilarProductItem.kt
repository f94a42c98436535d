package similar

/** The similar products screen's header item: the order line whose product the list replaces. */
typealias SimilarProductItem = app.order.renderable.OrderLineRenderable
