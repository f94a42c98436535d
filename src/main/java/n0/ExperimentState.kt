package n0

import calendar.CalendarDayRenderable
import es.bridavia.tienda.model.delivery.Slot
import formatting.DateFormatter
import org.joda.time.LocalDate

/**
 * Turns the slots of an address into the days of the delivery calendar: every day from the first
 * slot's to the last slot's, bookable when one of its slots is, the given day selected.
 */
class ExperimentState(private val dateFormatter: DateFormatter) {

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
                    isSelectable = day in bookable,
                )
            )
            day = day.plusDays(1)
        }
        return days
    }

    fun filter(slots: List<Slot>, selectedDate: LocalDate?): ArrayList<CalendarDayRenderable> = mapDays(slots, selectedDate)
}
