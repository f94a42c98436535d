package app.delivery.slots;

/**
 * A row of a day's delivery slots: the day's heading (DeliveryDayItem) or a slot (SlotRangeItem).
 */
public abstract class DeliveryItem {
}
