package mapping

/** The receiver of the pending orders' delivery-day function, under the name that function casts to. */
typealias PendingOrderMapper = orderviews.DeliveryOnFactory
