package es.bridavia.tienda.modules.delivery

/** A day of the delivery calendar, as the delivery screen shows its days. */
typealias DeliveryWeek = calendar.CalendarDayRenderable
