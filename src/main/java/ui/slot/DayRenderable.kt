package ui.slot

/** The heading of a day's slots, as the delivery presenter builds it. */
typealias DayRenderable = slotitems.SlotPriceInfo
