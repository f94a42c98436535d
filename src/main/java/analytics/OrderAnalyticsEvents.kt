package analytics

// The order screens' analytics events under the names the order detail and the invoice screens use.

/** A purchase's detail was shown, with its status (PurchaseEvent3 type 5). */
typealias OrderDetailLoadedEvent = analytics.events.PurchaseEvent3

/** An order's payment went through (OrderEvent2 kind 15). */
typealias PaidOrderEvent = analytics.events.OrderEvent2

/** An order's payment failed, with the reason and whether the error was shown. */
typealias FailedPaymentEvent = analytics.events.OrderEvent

/** An order has a pending edition draft (OrderEvent2 kind 20). */
typealias OrderDraftEvent = analytics.events.OrderEvent2

/** A click on an order's detail, by kind (OrderEvent2). */
typealias OrderEvent = analytics.events.OrderEvent2
