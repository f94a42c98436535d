/*
 * Delivery list row for one date; the constructor throws NullPointerException for a null date or
 * slot, then stores only the date.
 */
package app.delivery.slots;

import es.bridavia.tienda.model.delivery.Slot;

import java.util.Objects;

import org.joda.time.LocalDate;

public final class DeliveryDayItem extends DeliveryItem {
    public final LocalDate date;

    public DeliveryDayItem(LocalDate localDate, Slot slot) {
        super();
        Objects.requireNonNull(localDate);
        Objects.requireNonNull(slot);
        this.date = localDate;
    }
}
