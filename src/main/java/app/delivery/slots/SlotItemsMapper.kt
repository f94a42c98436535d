package app.delivery.slots

/** What lays out a day's slots, as the delivery presenter is given it. */
typealias SlotItemsMapper = viewmodel.DeliveryViewModel
