package summary

/** The order detail's summary row, under the name its renderer takes it by. */
typealias SummaryItem = app.order.renderable.CartSummaryRenderable
