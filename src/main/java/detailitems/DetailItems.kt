package detailitems

// The REST payment screen's rows, under the names its fragment registers them by.

/** The amount to pay (the list's header). */
typealias DetailItem = app.payment.serializers.ItemTpvRestHeader

/** The amount authorised when no product is sold by weight. */
typealias PurchaseDetailItem = app.payment.serializers.ItemTpvRestSummaryStaticWeight

/** The order's total against the amount authorised. */
typealias PurchaseItem = app.payment.serializers.ItemTpvRestSummaryIncidence

/** The closing message under the amounts. */
typealias DeliverySelectedSlotItem = app.payment.serializers.ItemTpvRestFinalInfo
