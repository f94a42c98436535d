/*
 * Packs ten analytics events into one class. The int kind picks both the event name and the
 * property layout, and three Serializable slots hold the constructor arguments in positions that
 * differ per kind. The typed constructors fix kinds 2, 3, 4, 5, 7, 8 and 9, and the generic one
 * takes any kind, which is how kinds 0, 1 and 6 are built. Both name2 and properties switch on
 * kind and cast the slots back. Each slot must therefore hold exactly the type the matching
 * constructor stored, or a ClassCastException follows when the event is read.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.common.ProductEventProperties;
import es.bridavia.tienda.analytics.events.click.HomeSectionClickEvent;
import es.bridavia.tienda.analytics.events.click.NewStatus;
import es.bridavia.tienda.analytics.events.view.AddressDialogNoServiceViewEvent;
import es.bridavia.tienda.analytics.events.view.InvoiceFlow;
import es.bridavia.tienda.analytics.events.view.SlotNotAvailableViewEvent;
import es.bridavia.tienda.common.extensions.DateUtils2;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.orderline.OrderLineCalculator;
import es.bridavia.tienda.model.product.Product;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

public final class FlowEvent2 extends NamedProperties {
    /**
     * Selects the event: 0 external notification click, 1 home section click, 2 invoice automation
     * change, 3 remove from cart, 4 slot finished, 5 start substitution, 6 address not changed
     * error, 7 no-service address alert, 8 product detail view, and anything else the slot not
     * available view.
     */
    public int kind;
    /**
     * Slot contents depend on kind; for example, it holds an OrderLine for kinds 3 and 5 but a
     * checkout id for kind 9.
     */
    public final Serializable first;
    public final Serializable second;
    public final Serializable third;

    /**
     * Kind 8, product detail view. All three arguments are null-checked because properties
     * dereferences each of them.
     */
    public FlowEvent2(Product product, EventSource eventSource, ProductEventProperties productEventProperties) {
        this.kind = 8;
        product.getClass();
        eventSource.getClass();
        productEventProperties.getClass();
        this.first = product;
        this.second = eventSource;
        this.third = productEventProperties;
    }

    /**
     * Generic constructor used for kinds 0, 1 and 6. The Serializable casts throw
     * ClassCastException for other objects. Properties expects, for kind 0, an Integer, a String
     * and a String. For kind 1 it expects an Integer, a String and a HomeSectionClickEvent.Source.
     * For kind 6 it expects three Integers.
     */
    public FlowEvent2(Integer id, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = id;
        this.second = (Serializable) second;
        this.third = (Serializable) third;
    }

    /**
     * Kind 7. The event name itself is stored in third, and name2 returns it from there.
     */
    public FlowEvent2(AddressDialogNoServiceViewEvent.Reason reason, String flowId) {
        this.kind = 7;
        this.first = reason;
        this.second = flowId;
        this.third = "address_alert_no_service_view";
    }

    /**
     * Kind 3. Argument order differs from slot order: the OrderLine goes to first, cartId to
     * second and the properties to third.
     */
    public FlowEvent2(EventProperties eventProperties, OrderLine orderLine, String cartId) {
        this.kind = 3;
        orderLine.getClass();
        cartId.getClass();
        eventProperties.getClass();
        this.first = orderLine;
        this.second = cartId;
        this.third = eventProperties;
    }

    /**
     * Note the swap: document goes into second and newStatus into third, matching what properties
     * reads for kind 2.
     */
    public FlowEvent2(InvoiceFlow invoiceFlow, NewStatus newStatus, String document) {
        this.kind = 2;
        document.getClass();
        this.first = invoiceFlow;
        this.second = document;
        this.third = newStatus;
    }

    /**
     * Kind 4. timeRange may be null, but slot and centreCode are checked.
     */
    public FlowEvent2(Slot slot, String timeRange, String centreCode) {
        this.kind = 4;
        slot.getClass();
        centreCode.getClass();
        this.first = slot;
        this.second = timeRange;
        this.third = centreCode;
    }

    /**
     * Kind 5. The eventSource is not checked, although properties calls getValue on it.
     */
    public FlowEvent2(OrderLine orderLine, String cartId, EventSource eventSource) {
        this.kind = 5;
        orderLine.getClass();
        cartId.getClass();
        this.first = orderLine;
        this.second = cartId;
        this.third = eventSource;
    }

    /**
     * Bits of mask force an id to null whatever was passed. Bit 2 clears checkoutId and bit 4
     * clears orderId. For example, mask 6 sends both as null, and mask 2 keeps only orderId.
     */
    public FlowEvent2(SlotNotAvailableViewEvent.UserFlow userFlow, Integer checkoutId, Integer orderId, int mask) {
        Integer resolvedCheckoutId;
        Integer resolvedOrderId;
        this.kind = 9;
        if ((mask & 2) != 0) {
            resolvedCheckoutId = null;
        } else {
            resolvedCheckoutId = checkoutId;
        }
        if ((mask & 4) != 0) {
            resolvedOrderId = null;
        } else {
            resolvedOrderId = orderId;
        }
        // For kind 9 the ids sit in first and third around userFlow, which is the layout the
        // default properties branch reads.
        this.first = resolvedCheckoutId;
        this.second = userFlow;
        this.third = resolvedOrderId;
    }

    /**
     * Builds a kind 7 event with reason POSTAL_CODE and no flow id. Setting kind again repeats the
     * value the delegated constructor already set.
     */
    public FlowEvent2() {
        this((AddressDialogNoServiceViewEvent.Reason) AddressDialogNoServiceViewEvent.Reason.POSTAL_CODE, (String) null);
        this.kind = 7;
    }

    @Override
    public final String name2() {
        // Kind 9 and any unknown kind fall through to the default name.
        switch (kind) {
            case 0:
                return "external_notification_click";
            case 1:
                return "home_section_click";
            case 2:
                return "invoice_automation_change_click";
            case 3:
                return "remove_from_cart_click";
            case 4:
                return "slot_finished";
            case 5:
                return "start_substitution_click";
            case 6:
                return "address_not_changed_error";
            case 7:
                // For the reason constructor this is "address_alert_no_service_view".
                return (String) third;
            case 8:
                return "product_detail_view";
            default:
                return "slot_not_available_view";
        }
    }

    @Override
    public final Map properties() {
        Map t;
        // Some branches return directly and the others assign t and break, so every branch yields
        // exactly one map.
        switch (kind) {
            case 0:
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("order_id", (Integer) first), new Pair<>("type", (String) second), new Pair<>("source", (String) third)));
            case 1: {
                HomeSectionClickEvent.Source source = (HomeSectionClickEvent.Source) third;
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("id", (Integer) first), new Pair<>("title", (String) second), new Pair<>("source", source != null ? source.getValue() : null)));
            }
            case 2:
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("user_flow", ((InvoiceFlow) first).getValue()), new Pair<>("changed_to", ((NewStatus) third).getValue()), new Pair<>("document", (String) second)));
            case 3:
                // Amount is printed with Locale.US and two decimals, so 1.5 becomes "1.50"
                // whatever the device locale. decreased_amount is amount divided by the unit
                // amount, truncated to int: amount 1.5 with unit 0.5 gives 3. Unlike most
                // branches, this map is not passed through withoutNullValues.
                t = kotlin.collections.MapsKt.mapOf(new Pair<>("id", ((OrderLine) first).getProduct().getId()), new Pair<>("display_name", ((OrderLine) first).getProduct().getDisplayName()), new Pair<>("requires_age_check", ((OrderLine) first).getProduct().getRequiresAgeCheck()), new Pair<>("selling_method", ((OrderLine) first).getPriceInfo().getSellingMethod()), new Pair<>("published", ((OrderLine) first).getProduct().getPublished()), new Pair<>("cart_id", (String) second), new Pair<>("amount", String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((OrderLine) first).getAmount())}, 1))), new Pair<>("cart_mode", ((EventProperties) third).getCartMode().getValue()), new Pair<>("decreased_amount", (int) (((OrderLine) first).getAmount() / OrderLineCalculator.unitAmount((OrderLine) first))));
                break;
            case 4: {
                Slot slot = (Slot) first;
                Date date = slot.getStart();
                date.getClass();
                // Start is null-checked first because dayOfMonth needs it. slot_type is derived
                // from the hours between the slot start and end.
                t = ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("monthday", DateUtils2.dayOfMonth(date)), new Pair<>("weekday", analytics.Weekdays.of(slot.getStart())), new Pair<>("time_range", (String) second), new Pair<>("slot_type", DateUtils2.hoursBetween(slot.getStart(), slot.getEnd())), new Pair<>("centre_code", (String) third)));
                break;
            }
            case 5:
                // Built without withoutNullValues, like kind 3.
                return kotlin.collections.MapsKt.mapOf(new Pair<>("product_id", ((OrderLine) first).getProduct().getId()), new Pair<>("cart_id", (String) second), new Pair<>("source", ((EventSource) third).getValue()));
            case 6:
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("order_id", (Integer) first), new Pair<>("current_address_id", (Integer) second), new Pair<>("new_address_id", (Integer) third)));
            case 7:
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("no_service_reason", ((AddressDialogNoServiceViewEvent.Reason) first).getValue()), new Pair<>("flow_id", (String) second)));
            case 8:
                // Both id and merca_code carry the same product id. The placement fields come from
                // the ProductEventProperties in third.
                t = ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(
                        new Pair<>("id", ((Product) first).getId()),
                        new Pair<>("merca_code", ((Product) first).getId()),
                        new Pair<>("display_name", ((Product) first).getDisplayName()),
                        new Pair<>("source", ((EventSource) second).getValue()),
                        new Pair<>("campaign", ((ProductEventProperties) third).getCampaign()),
                        new Pair<>("tag_new_arrival", ((Product) first).getNewArrival()),
                        new Pair<>("position", ((ProductEventProperties) third).getPosition()),
                        new Pair<>("section", ((ProductEventProperties) third).getSection()),
                        new Pair<>("section_name", ((ProductEventProperties) third).getSectionName()),
                        new Pair<>("section_position", ((ProductEventProperties) third).getSectionPosition()),
                        new Pair<>("page", ((ProductEventProperties) third).getPage())));
                break;
            default:
                // Kind 9 and any unknown kind: userFlow is read from second, and the two ids from
                // first and third.
                return ChatIntents.withoutNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("user_flow", ((SlotNotAvailableViewEvent.UserFlow) second).getValue()), new Pair<>("checkout_id", (Integer) first), new Pair<>("order_id", (Integer) third)));
        }
        return t;
    }
}
