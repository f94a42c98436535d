/*
 * Applies a fetched page of delivery slots to the presenter and screen. It stores the page's
 * results and sends an analytics click event. If some slot is bookable, it either replays the
 * remembered date or shows the available days and refreshes the calendar. Otherwise it hides the
 * calendar and slots and shows the placeholder.
 */
package es.bridavia.tienda.modules.delivery

import android.view.View
import androidx.core.view.doOnLayout
import es.bridavia.tienda.R
import es.bridavia.tienda.model.delivery.Slot
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment
import paging.Paginated
import tracking.ClickEvent

internal fun DeliveryPresenter.fetchSlotList2(paginated: Paginated<Slot>) {
    val slots = paginated.results
    // Stored even when nothing is bookable, so this replaces any earlier list.
    this.slots = slots

    val dependencies = dependencies
    val origin = tracker.session.current().origin()

    // An empty page has no bookable slot, so it falls to the else branch.
    if (slots.any { it.isBookable() }) {
        dependencies.analytics.track(ClickEvent(slots, origin))
        // Hide the "no availability" placeholder
        view?.let { (it as DeliveryFragment).noAvailabilityStub?.visibility = View.GONE }

        if (selectedDate != null) {
            onDateSelected(selectedDate!!)
        } else {
            // Null is passed because no date is chosen yet, and the result feeds showDays.
            filteredSlots = slotFilter.filter(slots, null)
            view?.showDays(filteredSlots)
            view?.hideSlots()
            view?.let {
                val fragment = it as DeliveryFragment
                val message = fragment.getString(R.string.calendar_slide_slot_days_availability)
                fragment.binding.daysAvailabilityText.text = com.amplitude.android.utilities.f_2.t(message)
                fragment.binding.daysAvailabilityText.visibility = View.VISIBLE
            }
            view?.let {
                val fragment = it as DeliveryFragment
                // Runs now if the calendar is already laid out, otherwise after its next layout
                fragment.binding.calendar.doOnLayout { fragment.binding.calendar.refresh() }
            }
        }
    } else {
        // The event is still sent, but with an empty list instead of the unbookable slots.
        dependencies.analytics.track(ClickEvent(emptyList(), origin))
        view?.let { (it as DeliveryFragment).binding.calendar.visibility = View.GONE }
        view?.hideSlots()
        // Show the "no availability" placeholder
        view?.let { (it as DeliveryFragment).noAvailabilityStub?.visibility = View.VISIBLE }
    }
}
