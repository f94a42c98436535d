package es.bridavia.tienda.modules.delivery

/** The calendar's scroll to a day, as the delivery presenter names it. */
typealias CalendarScrollRunnable = CalendarScrollTask
