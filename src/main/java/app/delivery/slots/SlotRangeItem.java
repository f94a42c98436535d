package app.delivery.slots;

import es.bridavia.tienda.model.delivery.Slot;

import java.util.Objects;

public final class SlotRangeItem extends DeliveryItem {
    public final Slot startSlot;
    public final Slot endSlot;

    public SlotRangeItem(Slot startSlot, Slot endSlot) {
        super();
        Objects.requireNonNull(startSlot);
        // Only startSlot is checked for null, so endSlot may be null.
        this.startSlot = startSlot;
        this.endSlot = endSlot;
    }

    /** The slot chosen before, if any: the second slot the row is built with. */
    public final Slot getSelectedSlot() {
        return endSlot;
    }
}
