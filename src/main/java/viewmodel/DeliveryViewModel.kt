package viewmodel

import app.delivery.slots.DeliveryDayItem
import app.delivery.slots.DeliveryItem
import app.delivery.slots.SlotRangeItem
import es.bridavia.tienda.model.delivery.Slot
import org.joda.time.LocalDate

/**
 * Lays out the slots of a day for the delivery screen (app.delivery.slots.SlotItemsMapper): the
 * day's heading, then its slots, the one chosen before marked.
 */
class DeliveryViewModel(@Suppress("UNUSED_PARAMETER") kind: Int) {

    fun map(slots: List<Slot>, date: LocalDate, selectedSlot: Slot?): List<DeliveryItem> =
        if (slots.isEmpty()) emptyList()
        else listOf<DeliveryItem>(DeliveryDayItem(date, slots.first())) +
            slots.filter { LocalDate.fromDateFields(it.start) == date }.map { SlotRangeItem(it, selectedSlot) }
}
