package n0

import calendar.CalendarDayRenderable
import es.bridavia.tienda.common.extensions.DateUtils2
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.model.product.Product
import formatting.DateFormatter
import org.joda.time.LocalDate

/**
 * Turns the slots of an address into the days of the delivery calendar: every day from the first
 * slot's to the last slot's, bookable when one of its slots is and every product of the cart is
 * sold that day, the given day selected.
 */
class ExperimentState(private val dateFormatter: DateFormatter) {

    /** The products of the cart being delivered (the delivery screen hands them on). */
    var products: List<Product> = emptyList()

    /** The products not sold on the day: on one of their unavailable weekdays, or from their last day on. */
    fun unavailableOn(day: LocalDate): List<Product> {
        val date = day.toDate()
        return products.filter { it.isUnavailableOn(date) || it.unavailableWeekdays.contains(DateUtils2.dayOfWeek(date)) }
    }

    fun mapDays(slots: List<Slot>, selectedDate: LocalDate?): ArrayList<CalendarDayRenderable> {
        val days = ArrayList<CalendarDayRenderable>()
        if (slots.isEmpty()) return days
        val dates = slots.map { LocalDate.fromDateFields(it.start) }
        val bookable = slots.filter { it.isBookable() }.map { LocalDate.fromDateFields(it.start) }.toSet()
        val today = LocalDate.now()
        var day = dates.minOrNull()!!
        val last = dates.maxOrNull()!!
        while (!day.isAfter(last)) {
            val date = day.toDate()
            days.add(
                CalendarDayRenderable(
                    date = day,
                    isToday = day == today,
                    dayNumber = dateFormatter.format(date, "d"),
                    dayName = dateFormatter.format(date, "EEE"),
                    fullDayName = dateFormatter.format(date, "EEEE"),
                    isSelected = day == selectedDate,
                    isSelectable = day in bookable && unavailableOn(day).isEmpty(),
                )
            )
            day = day.plusDays(1)
        }
        return days
    }

    fun filter(slots: List<Slot>, selectedDate: LocalDate?): ArrayList<CalendarDayRenderable> = mapDays(slots, selectedDate)
}
