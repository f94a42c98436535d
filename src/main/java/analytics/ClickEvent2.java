/*
 * Holds one of fifteen click or view events in a single class: each constructor stores an integer
 * kind from 0 to 14 together with two untyped slots, payload and extra, and name2, isResolved and
 * properties all switch on that kind to cast the slots back and build the event. Kind 0 wraps
 * another NamedProperties and merges an extra map into its properties, which is how
 * CompositeAnalyticsTracker tags every event with a shared mo_event_id before handing it to each
 * listener. Kind 9 derives queue statistics from a list of delivery slots.
 */
package analytics;

import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventScreenSource;
import es.bridavia.tienda.analytics.events.click.ConfirmTownDialogClickEvent;
import es.bridavia.tienda.analytics.events.click.MinimizeType;
import es.bridavia.tienda.model.payment.PaymentMethodType;
import es.bridavia.tienda.analytics.events.click.SlotDayClickEvent;
import es.bridavia.tienda.common.extensions.DateUtils2;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.product.Product;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import analytics.events2.HomeNotificationValue;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import scheduling.DelayedActions;

import chat.ChatIntents;

import org.joda.time.LocalDate;
import kotlin.collections.CollectionsKt;

public final class ClickEvent2 extends NamedProperties {

    @Override
    public String name2() {
        // Most kinds return a fixed name; kinds 4 and 13 return extra, which their constructors
        // fill with a name built from the notification, and kind 0 defers to the wrapped event.
        switch (kind) {
            case 0:
                return ((NamedProperties) payload).name2();
            case 1:
                return "chat_minimized";
            case 2:
                return "address_alert_wrong_town_click";
            case 3:
                return "edit_purchase_unavailable_day_product_alert_view";
            case 4:
                return (String) extra;
            case 5:
                return "out_of_stock_product_click";
            case 6:
                return "remove_from_my_products";
            case 7:
                return "save_new_shopping_list_button_click";
            case 8:
                return "select_payment_method_type_click";
            case 9:
                return "slots_availability";
            case 10:
                return "slot_day_click";
            case 11:
                return "slot_time_click";
            case 12:
                return "zoom_image_click";
            case 13:
                return (String) extra;

            // Reached only by kind 14, because the constructors set no value above 14.
            default: // case 14:
                return "invoice_registration_view";
        }
    }

    @Override
    public boolean isResolved() {
        // Only the wrapper kind asks the wrapped event; every other kind uses the base class rule.
        switch (kind) {
            case 0:
                return ((NamedProperties) payload).isResolved();

            default:
                return super.isResolved();
        }
    }


    @Override
    public Map properties() {

        switch (kind) {
            case 0:
                Map baseProperties = ((NamedProperties) payload).properties();
                // A null base map is treated as empty. In Kotlin's plus, keys from extra win on a
                // clash, so {"id":"7"} plus {"mo_event_id":"abc"} gives both entries, and an "id"
                // in extra would replace 7.
                return MapsKt.plus(baseProperties == null ? MapsKt.emptyMap() : baseProperties, (Map) extra);

            case 1:
                Pair idPair = new Pair("id", (String) payload);
                String source = ((MinimizeType) extra).getValue();
                return MapsKt.mapOf(new Pair[]{idPair, new Pair("source", source)});

            case 2:
                String result = ((ConfirmTownDialogClickEvent.Action) payload).getValue();
                return MapsKt.mapOf(new Pair[]{new Pair("result", result), new Pair("flow_id", (String) extra)});

            case 3:
                // Entries with a null value are filtered out before the map is returned.
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair("merca", (String) payload), new Pair("weekday", analytics.Weekdays.of((LocalDate) extra))}));

            case 4:
                String message = ((HomeNotification) payload).getMessage();
                // A null message is sent as an empty string, so the message key is present in
                // every kind 4 event.
                return DelayedActions.singletonMap("message", message != null ? message : "");

            case 5:
                // The product id comes from the order line, and source, order, layout and
                // cart_mode all come from the EventProperties held in extra.
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair("id", ((OrderLine) payload).getProduct().getId()),
                        new Pair("source", ((EventProperties) extra).getSource().getName()),
                        new Pair("order", ((EventProperties) extra).getProductEventProperties().getOrder()),
                        new Pair("layout", ((EventProperties) extra).getLayout().getValue()),
                        new Pair("cart_mode", ((EventProperties) extra).getCartMode().getValue())}));

            case 6:
                return MapsKt.mapOf(new Pair[]{new Pair("source", (String) payload),
                        new Pair("display_name", ((OrderLine) extra).getProduct().getName()),
                        new Pair("id", ((OrderLine) extra).getProduct().getId()),
                        new Pair("unpublished_product", !((OrderLine) extra).getProduct().isPublished())});

            case 7:
                return MapsKt.mapOf(new Pair[]{new Pair("name", (String) payload),
                        new Pair("source", ((EventScreenSource) extra).getValue())});

            case 8:
                // The key of the first entry comes from getEventKey on the payment context, so the
                // property name differs between payment contexts.
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair(((PaymentMethodContext) payload).getEventKey(), ((PaymentMethodContext) payload).getId()),
                        new Pair("payment_method_type", ((PaymentMethodType) extra).getValue())}));

            case 9: {
                // Finds the first slot whose isAvailable is true, leaving element null when no
                // slot qualifies or the list is empty.
                Iterator slotIterator = ((Iterable) payload).iterator();

                Object element;
                do {
                    if (!slotIterator.hasNext()) {
                        element = null;
                        break;
                    }

                    element = slotIterator.next();
                } while (!((Slot) element).isAvailable());

                Slot firstAvailable = (Slot) element;
                // Stays -1 when no slot is available or the first available slot has no start
                // date.
                Integer queue = -1;
                if (firstAvailable != null) {
                    Date date = firstAvailable.getStart();
                    if (date == null) {
                        queue = -1;
                    } else {
                        date = DateUtils2.startOfDay(date);
                        Date now = new Date();
                        // Counts days from now to the midnight of the first available slot's day.
                        queue = DateUtils2.daysBetween(now, date);
                    }
                }
                Pair<String, Object> pair1 = new Pair<>("queue", queue);

                // Group the slots by the day they start on, keeping order
                Iterable slots = (Iterable) payload;
                // LinkedHashMap keeps each day at the position of its first slot, so the day order
                // follows the list order and the index used below is meaningful.
                LinkedHashMap slotsByDay = new LinkedHashMap();
                Iterator groupIterator = slots.iterator();

                while (groupIterator.hasNext()) {
                    Object slotElement = groupIterator.next();
                    Slot slot = (Slot) slotElement;
                    Date day = DateUtils2.startOfDay(slot.getStart());
                    Object group = slotsByDay.get(day);
                    List daySlots;
                    if (group == null) {
                        daySlots = new ArrayList();
                        slotsByDay.put(day, daySlots);
                    } else {
                        daySlots = (List) group;
                    }

                    daySlots.add(slotElement);
                }

                // For each day, whether it has any available slot
                Map availabilityByDay = new LinkedHashMap(MapsKt.mapCapacity(slotsByDay.size()));
                Iterator entryIterator = slotsByDay.entrySet().iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    Object key = entry.getKey();
                    Iterator daySlotIterator = ((Iterable) entry.getValue()).iterator();

                    // Stores true as soon as one available slot is found for the day, skipping
                    // unavailable ones, and false when the day has none; each day gets exactly one
                    // entry.
                    while (true) {
                        Object availableSlot;
                        if (daySlotIterator.hasNext()) {
                            availableSlot = daySlotIterator.next();
                            if (!((Slot) availableSlot).isAvailable()) {
                                continue;
                            }
                        } else {
                            availableSlot = null;
                        }

                        availabilityByDay.put(key, availableSlot != null);
                        break;
                    }
                }

                Integer realQueue = -1;
                int dayIndex = 0;

                // Finds the position of the first day that has an available slot; the negative
                // check only trips if the int index overflows.
                for (Iterator valueIterator = ((Iterable) availabilityByDay.values()).iterator(); valueIterator.hasNext(); ++dayIndex) {
                    Object available = valueIterator.next();
                    if (dayIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    if (((Boolean) available).booleanValue()) {
                        realQueue = dayIndex;
                        break;
                    }
                }

                // Turns the zero-based day index into a 1-based count while -1 stays as the "none"
                // marker. Example: days Mon false, Tue true gives index 1 and real_queue 2.
                if (realQueue >= 0) {
                    realQueue = realQueue.intValue() + 1;
                }

                Pair<String, Object> pair2 = new Pair<>("real_queue", realQueue);

                Object firstMatch = null;
                // Repeats the first-available search from above to get the date that
                // slots_first_day counts against.
                for (Object candidate : slots) {
                    if (((Slot) candidate).isAvailable()) {
                        firstMatch = candidate;
                        break;
                    }
                }

                Slot firstAvailableSlot = (Slot) firstMatch;
                int slotsFirstDay = 0;
                Date firstSlotDate;
                // slots_first_day stays 0 when no slot is available or that slot has no start
                // date.
                if (firstAvailableSlot != null && (firstSlotDate = firstAvailableSlot.getStart()) != null) {
                    slotsFirstDay = 0;
                    Iterator countIterator = slots.iterator();

                    while (countIterator.hasNext()) {
                        Slot candidateSlot = (Slot) countIterator.next();
                        // Counts only available slots on the same day as the first available one.
                        // Example: Mon 9:00 unavailable, Mon 10:00 and 11:00 available, Tue 9:00
                        // available gives real_queue 1 and slots_first_day 2.
                        if (DateUtils2.isSameDay(candidateSlot.getStart(), firstSlotDate) && candidateSlot.isAvailable()) {
                            ++slotsFirstDay;
                        }
                    }
                }

                // centre_code is the string the kind 9 constructor received as its second
                // argument.
                return MapsKt.mapOf(new Pair[]{pair1, pair2, new Pair("slots_first_day", slotsFirstDay), new Pair("centre_code", (String) extra)});
            }

            case 10:
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair("monthday", ((LocalDate) payload).getDayOfMonth()),
                        new Pair("weekday", analytics.Weekdays.of((LocalDate) payload)),
                        new Pair("status", ((SlotDayClickEvent.Status) extra).getValue())}));

            case 11:
                Date start = ((Slot) payload).getStart();
                // Throws NullPointerException when the slot has no start date, before dayOfMonth
                // is reached.
                start.getClass();
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair("monthday", DateUtils2.dayOfMonth(start)),
                        new Pair("weekday", analytics.Weekdays.of(((Slot) payload).getStart())),
                        new Pair("time_range", (String) extra)}));

            case 12:
                return MapsKt.mapOf(new Pair[]{new Pair("id", ((Product) payload).getId()),
                        new Pair("display_name", ((Product) payload).getName()),
                        new Pair("picture_name", (String) extra)});

            case 13:
                // Sends the notification's message field as-is, with no replacement for null as
                // kind 4 has.
                return DelayedActions.singletonMap("message", ((HomeNotificationValue) payload).message);

            default:
                // Kind 14 stores the purchase id in payload and the document value in extra, the
                // reverse of its constructor's argument order.
                return ChatIntents.filterNotNullValues(MapsKt.mapOf(new Pair[]{new Pair("purchase_id", (Integer) payload),
                        new Pair("document_value", (String) extra)}));
        }
    }

    /**
     * Picks the switch branch in name2, isResolved and properties; fixed by whichever constructor
     * ran.
     */
    public final int kind;

    /**
     * The main object of the event; its real type depends on kind and is cast in each branch.
     */
    public final Object payload;

    /**
     * Second value of the event; for kinds 4 and 13 it is the event name itself.
     */
    public final Object extra;

    /**
     * The only constructor that checks no argument for null; kind 0 wraps an event so extra
     * properties can be added to it.
     */
    public ClickEvent2(NamedProperties payload, Map extra) {
        this.kind = 0;
        this.payload = payload;
        this.extra = extra;
    }

    public ClickEvent2(String name, MinimizeType type) {
        this.kind = 1;
        // getClass() on a parameter is used as a null check: a null argument throws
        // NullPointerException here, at construction, instead of later when properties() runs.
        name.getClass();
        this.payload = name;
        this.extra = type;
    }

    public ClickEvent2(ConfirmTownDialogClickEvent.Action action, String flowId) {
        this.kind = 2;
        flowId.getClass();
        this.payload = action;
        this.extra = flowId;
    }

    /**
     * The constructors whose first parameter is a String are told apart only by the type of the
     * second parameter.
     */
    public ClickEvent2(String name2, LocalDate date) {
        this.kind = 3;
        name2.getClass();
        date.getClass();
        this.payload = name2;
        this.extra = date;
    }

    public ClickEvent2(HomeNotification notification) {
        this.kind = 4;
        notification.getClass();
        this.payload = notification;
        // The name is built once here from the notification name plus "_click" and returned by
        // name2 for kind 4.
        this.extra = DelayedActions.concat(notification.getName(), "_click");
    }

    public ClickEvent2(OrderLine orderLine, EventProperties cartProductEventProperties) {
        this.kind = 5;
        orderLine.getClass();
        cartProductEventProperties.getClass();
        this.payload = orderLine;
        this.extra = cartProductEventProperties;
    }

    public ClickEvent2(String source, OrderLine orderLine) {
        this.kind = 6;
        source.getClass();
        orderLine.getClass();
        this.payload = source;
        this.extra = orderLine;
    }

    /**
     * Only source is null-checked; a null name is stored and sent as the "name" value.
     */
    public ClickEvent2(String name, EventScreenSource source) {
        this.kind = 7;
        source.getClass();
        this.payload = name;
        this.extra = source;
    }

    public ClickEvent2(PaymentMethodContext paymentMethod, PaymentMethodType paymentMethodType) {
        this.kind = 8;
        paymentMethod.getClass();
        this.payload = paymentMethod;
        this.extra = paymentMethodType;
    }

    /**
     * The slot list goes to payload for the kind 9 statistics, and the second string becomes
     * centre_code.
     */
    public ClickEvent2(List queue, String name) {
        this.kind = 9;
        queue.getClass();
        name.getClass();
        this.payload = queue;
        this.extra = name;
    }

    /**
     * slotDayStatus is not checked, so a null status fails only when properties() reads its value.
     */
    public ClickEvent2(LocalDate name, SlotDayClickEvent.Status slotDayStatus) {
        this.kind = 10;
        name.getClass();
        this.payload = name;
        this.extra = slotDayStatus;
    }

    /**
     * The string argument is sent as time_range.
     */
    public ClickEvent2(Slot name, String slot) {
        this.kind = 11;
        name.getClass();
        this.payload = name;
        this.extra = slot;
    }

    public ClickEvent2(Product name, String product) {
        this.kind = 12;
        name.getClass();
        product.getClass();
        this.payload = name;
        this.extra = product;
    }

    public ClickEvent2(HomeNotificationValue source) {
        this.kind = 13;
        this.payload = source;
        // Copies the name reference at construction, so name2 returns this value even if the field
        // is reassigned later.
        this.extra = source.name;
    }

    /**
     * Stores purchaseId in payload and name in extra; only name is null-checked.
     */
    public ClickEvent2(String name, Integer purchaseId) {
        this.kind = 14;
        name.getClass();
        this.payload = purchaseId;
        this.extra = name;
    }
}
