package listitem

// The order history's rows under the names OrderListPresenter imports them by.

typealias OrderListItem = app.order.model.OrderListItem
typealias OrderItem = app.order.model.OrderItem
typealias OrderSeparatorItem = app.order.model.OrderSeparatorItem
typealias DateRange = app.order.model.DateRange
typealias OrderItemMapper = app.order.model.OrderItemMapper
