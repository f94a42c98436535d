/*
 * Declares aliases in package blocks for types of app.order.source, so code importing them from
 * blocks uses those very types. An alias creates no new type: values pass between both names
 * unchanged, and any change to a target's definition reaches every user of the alias.
 */
package blocks

// The order detail's rows under the package HandleOrderSuccess imports them from.

typealias OrderDetailItem = app.order.source.OrderDetailItem
/**
 * Each alias keeps its target's simple name, so switching an import between the two packages needs
 * no other edit.
 */
typealias TextItem = app.order.source.TextItem
typealias RatableItem = app.order.source.RatableItem
typealias SectionTitleItem = app.order.source.SectionTitleItem
typealias PreparingItem = app.order.source.PreparingItem
typealias PaymentIncidenceItem = app.order.source.PaymentIncidenceItem
typealias DisruptedByCustomerItem = app.order.source.DisruptedByCustomerItem
typealias DisruptedBySystemItem = app.order.source.DisruptedBySystemItem
typealias OrderRepositoryHolder = app.order.source.OrderRepositoryHolder
typealias OrderSource = app.order.source.OrderSource
typealias OrderInfoSource = app.order.source.OrderInfoSource
typealias OrderDetailSource = app.order.source.OrderDetailSource
typealias OrderNoteSource = app.order.source.OrderNoteSource
typealias OrderStatusSource = app.order.source.OrderStatusSource
typealias OrderDateSource = app.order.source.OrderDateSource
typealias PendingPaymentSource = app.order.source.PendingPaymentSource
typealias CartSource = app.order.source.CartSource
typealias OrderDetails = app.order.source.OrderDetails
typealias OrderTotalSource = app.order.source.OrderTotalSource
