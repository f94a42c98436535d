package items

/** A day of the delivery calendar. */
typealias CalendarItem = calendar.CalendarDayRenderable
