package timeslot

import calendar.CalendarDayRenderable

/** What the delivery calendar's days report to. */
object ConfirmTimeSlotContract {
    /** Told of the day tapped. */
    fun interface ViewModel : (CalendarDayRenderable) -> Unit
}
