/*
 * Folds five unrelated shop analytics events into one class: the add-product click (kind 0), the
 * decrease-product click (1), the finish-substitution click (2), manual address mode (3) and the
 * map address save (4). Each constructor fixes kind and loads five loosely typed fields in the
 * layout that the matching branches of eventName() and properties() cast them back from, so what a
 * field holds always depends on kind. The casts run only when eventName() or properties() is
 * called, so a type mismatch surfaces there as a ClassCastException rather than at construction.
 * Every branch except kind 2 passes its map through ChatIntents.sanitize.
 */
package analytics.events;

import analytics.NamedProperties;
import app.analytics2.CustomFlowType;
import app.analytics2.FlowType;
import chat.ChatIntents;
import es.bridavia.tienda.analytics.common.EventProperties;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.events.view.AddressMapSaveClickEvent;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.orderline.OrderLineCalculator;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.profile.Address;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CartProductEvent extends NamedProperties {
    /**
     * Set to 0 to 4 by the constructors; the switches have no case 4, so kind 4 and any other
     * value fall to the map-save default branches.
     */
    public final int kind;

    /**
     * Holds the event name for kind 0, the cart id for kinds 1 and 2, the street name for kind 3
     * (null when masked out) and the flow id for kind 4.
     */
    public final String label;

    /**
     * Holds an OrderLine for kinds 0 to 2, the street number string for kind 3 and an Address for
     * kind 4.
     */
    public final Serializable payload;

    /**
     * Holds EventProperties for kinds 0 and 1, the choice product list for kind 2, the zip code
     * for kind 3 and the map-save Origin for kind 4.
     */
    public final Object context;

    /**
     * Holds CartDependencies for kind 0, the event name for kind 1, the converted product list for
     * kind 2, the town for kind 3 and the nullable zoom level for kind 4.
     */
    public final Object extra;

    /**
     * Holds the order line's product for kinds 0 and 1, taken at construction; the EventSource for
     * kind 2, the flow id for kind 3 and the flow type for kind 4.
     */
    public final Object subject;

    /**
     * Kinds 0 and 1 return a name their constructor stored: add_product_click in label and
     * decrease_product_click in extra. Kinds 2 and 3 and the default return fixed names.
     */
    @Override
    public final String eventName() {
        switch (this.kind) {
            case 0: return this.label;
            case 1: return (String) this.extra;
            case 2: return "finish_substitution_click";
            case 3: return "address_manual_mode_activated";
            default: return "address_map_save_click";
        }
    }

    /**
     * Builds a new map on every call, reading the order line, product, cart and address objects as
     * they are at that moment, so two calls made on either side of a cart change can give
     * different values.
     */
    @Override
    public final Map properties() {
        switch (this.kind) {
            case 0: {
                @org.jetbrains.annotations.NotNull
                CartDependencies cartDependencies = (CartDependencies) this.extra;
                // The dependencies must be the concrete CartManagerImpl or this cast throws. Its
                // cart supplies cart_id and first_product, which is true only while the cart is
                // still empty when properties() runs.
                CartManagerImpl cartManager = (CartManagerImpl) cartDependencies;
                // id and merca_code are both reported from the product id.
                String id = ((Product) this.subject).getId();
                String code = ((EventProperties) this.context).getLayout().getCode();
                String mercaCode = ((Product) this.subject).getId();
                // The order line supplies the recommendation, default quantity and unit size for
                // the unit count below, and also the selling method, amount, price and
                // added_quantity in the map.
                OrderLine orderLine = (OrderLine) this.payload;
                // Units added: the added quantity divided by the unit size, or 1 when the line already had an amount
                Double recommendedQuantity = orderLine.getRecommendedQuantity();
                // The recommended quantity is used when present; otherwise
                // OrderLineCalculator.getDefaultQuantity supplies the base. For example, a null
                // recommendation on a line whose default is 1.0 gives a quantity of 1.0.
                double quantity =
                        recommendedQuantity != null
                                ? recommendedQuantity.doubleValue()
                                : OrderLineCalculator.getDefaultQuantity(orderLine);
                Double unitSize = orderLine.getPriceInstructions().getUnitSize();
                // A missing unit size divides by 1.0, which leaves the quantity unscaled.
                double divisor = unitSize != null ? unitSize.doubleValue() : 1.0;
                int addedAmount;
                // The comparison is exact: only a line at quantity 0.0 gets the divided count. For
                // example, 1.5 over a unit size of 0.5 gives 3, while 0.9 over 0.5 gives 1.8,
                // which the int cast truncates to 1.
                if (orderLine.getQuantity() == 0.0) {
                    addedAmount = (int) (quantity / divisor);
                } else {
                    addedAmount = 1;
                }
                // amount formats the line quantity with two decimals under Locale.US, so 2.5 is
                // sent as "2.50" with a dot whatever the device locale. order and position carry
                // the same position value. brand and query are null when the product has no
                // details or no Algolia info. added_quantity is the raw recommended quantity,
                // which can be null, while added_amount is the count computed above.
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>("id", id),
                                        new Pair<>("merca_code", mercaCode),
                                        new Pair<>(
                                                "display_name", ((Product) this.subject).getName()),
                                        new Pair<>("layout", code),
                                        new Pair<>(
                                                "requires_age_check",
                                                ((Product) this.subject).isBadgeActive()),
                                        new Pair<>(
                                                "selling_method",
                                                ((OrderLine) this.payload)
                                                        .getPriceInstructions()
                                                        .getSellingMethod()
                                                        .toString()),
                                        new Pair<>(
                                                "amount",
                                                String.format(
                                                        java.util.Locale.US,
                                                        "%.2f",
                                                        Arrays.copyOf(
                                                                new Object[] {
                                                                    Double.valueOf(
                                                                            ((OrderLine)
                                                                                            this
                                                                                                    .payload)
                                                                                    .getQuantity())
                                                                },
                                                                1))),
                                        new Pair<>(
                                                "source",
                                                ((EventProperties) this.context)
                                                        .getSource()
                                                        .getName()),
                                        new Pair<>(
                                                "price",
                                                OrderLineCalculator.getTotalPrice(
                                                        (OrderLine) this.payload)),
                                        new Pair<>(
                                                "brand",
                                                ((Product) this.subject).getDetails() != null
                                                        ? ((Product) this.subject)
                                                                .getDetails()
                                                                .getBrand()
                                                        : null),
                                        new Pair<>(
                                                "cart_id",
                                                cartManager.cart.getId()),
                                        new Pair<>(
                                                "query",
                                                ((Product) this.subject).getAlgoliaInfo() != null
                                                        ? ((Product) this.subject)
                                                                .getAlgoliaInfo()
                                                                .getQuery()
                                                        : null),
                                        new Pair<>(
                                                "order",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getPosition()),
                                        new Pair<>(
                                                "position",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getPosition()),
                                        new Pair<>(
                                                "page",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getPage()),
                                        new Pair<>(
                                                "section",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSection()),
                                        new Pair<>(
                                                "section_name",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSectionName()),
                                        new Pair<>(
                                                "section_position",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSectionPosition()),
                                        new Pair<>(
                                                "cart_mode",
                                                ((EventProperties) this.context)
                                                        .getCartMode()
                                                        .getCode()),
                                        new Pair<>(
                                                "added_quantity",
                                                ((OrderLine) this.payload)
                                                        .getRecommendedQuantity()),
                                        new Pair<>(
                                                "first_product",
                                                cartManager.cart.isEmpty()),
                                        new Pair<>(
                                                "added_amount",
                                                Integer.valueOf(addedAmount)),
                                        new Pair<>(
                                                "campaign",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getCampaign()),
                                        new Pair<>(
                                                "tag_new_arrival",
                                                ((Product) this.subject).getIsNewArrival())));
                return map;
            }
            // Decrease click: it sends the same product, layout and position keys as kind 0, but
            // cart_id comes from label and decreased_amount is always 1. The keys order, query,
            // campaign, added_quantity, added_amount, first_product and tag_new_arrival are
            // absent.
            case 1: {
                // As in kind 0, the product id serves as both id and merca_code, and the layout
                // and position keys read the same EventProperties getters.
                String id = ((Product) this.subject).getId();
                String code = ((EventProperties) this.context).getLayout().getCode();
                String mercaCode = ((Product) this.subject).getId();
                // No cart manager is involved here, so nothing in this branch depends on the
                // cart's current contents; amount is formatted with two decimals under Locale.US
                // as in kind 0.
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>("id", id),
                                        new Pair<>("merca_code", mercaCode),
                                        new Pair<>(
                                                "display_name", ((Product) this.subject).getName()),
                                        new Pair<>("layout", code),
                                        new Pair<>(
                                                "requires_age_check",
                                                ((Product) this.subject).isBadgeActive()),
                                        new Pair<>(
                                                "selling_method",
                                                ((OrderLine) this.payload)
                                                        .getPriceInstructions()
                                                        .getSellingMethod()
                                                        .toString()),
                                        new Pair<>(
                                                "amount",
                                                String.format(
                                                        java.util.Locale.US,
                                                        "%.2f",
                                                        Arrays.copyOf(
                                                                new Object[] {
                                                                    Double.valueOf(
                                                                            ((OrderLine)
                                                                                            this
                                                                                                    .payload)
                                                                                    .getQuantity())
                                                                },
                                                                1))),
                                        new Pair<>(
                                                "page",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getPage()),
                                        new Pair<>(
                                                "position",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getPosition()),
                                        new Pair<>(
                                                "section",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSection()),
                                        new Pair<>(
                                                "section_name",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSectionName()),
                                        new Pair<>(
                                                "section_position",
                                                ((EventProperties) this.context)
                                                        .getProductEventProperties()
                                                        .getSectionPosition()),
                                        new Pair<>(
                                                "cart_mode",
                                                ((EventProperties) this.context)
                                                        .getCartMode()
                                                        .getCode()),
                                        new Pair<>(
                                                "source",
                                                ((EventProperties) this.context)
                                                        .getSource()
                                                        .getName()),
                                        new Pair<>(
                                                "price",
                                                OrderLineCalculator.getTotalPrice(
                                                        (OrderLine) this.payload)),
                                        new Pair<>(
                                                "brand",
                                                ((Product) this.subject).getDetails() != null
                                                        ? ((Product) this.subject)
                                                                .getDetails()
                                                                .getBrand()
                                                        : null),
                                        new Pair<>("cart_id", this.label),
                                        new Pair<>("decreased_amount", 1)));
                return map;
            }
            // Substitution finish: both product lists are turned into id lists in iteration order.
            // collectionSizeOrDefault only presizes each ArrayList, using the collection's size,
            // or 10 when the iterable is not a Collection.
            case 2: {
                Iterable choices = (Iterable) this.context;
                ArrayList choiceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(choices, 10));
                // Every element must be a Product, or the loop throws a ClassCastException.
                for (Product product : (Iterable<Product>) choices) {
                    choiceIds.add(product.getId());
                }
                Iterable converted = (Iterable) this.extra;
                ArrayList convertedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(converted, 10));
                for (Product product : (Iterable<Product>) converted) {
                    convertedIds.add(product.getId());
                }
                // This is the only branch not passed through ChatIntents.sanitize. product_id is
                // read from the order line's product, because subject holds the event source here.
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("product_id", ((OrderLine) this.payload).getProduct().getId()),
                                new Pair<>("cart_id", this.label),
                                new Pair<>("choices", choiceIds),
                                new Pair<>("converted", convertedIds),
                                new Pair<>("source", ((EventSource) this.subject).getName()));
                // Empty lists are left out of the properties
                Map map2 = new java.util.LinkedHashMap();
                // The LinkedHashMap keeps the key order of mapOf. For example, choices [A, B] with
                // an empty converted list yields product_id, cart_id, choices and source, without
                // converted.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object value = (Object) entry.getValue();
                    // Only an empty List is dropped; a null value or an empty string is kept.
                    boolean blankList =
                            (value instanceof List) && ((List) value).isEmpty();
                    if (!blankList) {
                        String key = (String) entry.getKey();
                        map2.put(key, (Object) entry.getValue());
                    }
                }
                // The filtered copy is returned, and the map built by mapOf is discarded.
                return map2;
            }
            // Manual address mode: each of the four address strings can be null when its mask bit
            // was set, and flow_id comes from subject.
            case 3: {
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>("street_name", this.label),
                                        new Pair<>("street_number", (String) this.payload),
                                        new Pair<>("zip_code", (String) this.context),
                                        new Pair<>("town", (String) this.extra),
                                        new Pair<>("flow_id", (String) this.subject)));
                return map;
            }
            // Map save: the postal code, town and coordinates come from the Address, and
            // zoom_level may be null because the constructor accepts a nullable Float. flow is the
            // flowName of the flow type, read through a FlowType cast.
            default: {
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>(
                                                "address_zip_code",
                                                ((Address) this.payload).getPostalCode()),
                                        new Pair<>(
                                                "address_town", ((Address) this.payload).getTown()),
                                        new Pair<>(
                                                "address_latitude",
                                                ((Address) this.payload).getLatitude()),
                                        new Pair<>(
                                                "address_longitude",
                                                ((Address) this.payload).getLongitude()),
                                        new Pair<>(
                                                "address_origin",
                                                ((AddressMapSaveClickEvent
                                                                        .Origin)
                                                                this.context)
                                                        .getValue()),
                                        new Pair<>(
                                                "zoom_level", (Float) this.extra),
                                        new Pair<>(
                                                "flow",
                                                ((FlowType)
                                                                this.subject)
                                                        .flowName),
                                        new Pair<>("flow_id", this.label)));
                return map;
            }
        }
    }

    /**
     * Bit 1 drops the street name, 2 the street number, 4 the zip code and 8 the town. For
     * example, mask 6 keeps the street name and town and stores null for the number and zip code.
     * flowId has no bit and is always stored.
     */
    public CartProductEvent(int defaultsMask,
                            String streetName,
                            String streetNumber,
                            String zipCode,
                            String town,
                            @org.jetbrains.annotations.NotNull String flowId) {
        // Kind 3 is the manual address event; the fields below hold plain strings rather than
        // model objects.
        this.kind = 3;
        // A set bit in the mask means the matching argument was left out
        this.label = (defaultsMask & 1) != 0 ? null : streetName;
        this.payload = (defaultsMask & 2) != 0 ? null : streetNumber;
        this.context = (Object) ((defaultsMask & 4) != 0 ? null : zipCode);
        this.extra = (Object) ((defaultsMask & 8) != 0 ? null : town);
        // flowId lands in subject, which properties() casts back to String for flow_id.
        this.subject = (Object) flowId;
    }

    /**
     * Parameter order (EventProperties, OrderLine, String) selects kind 1, the decrease click; the
     * product is captured from the order line now.
     */
    public CartProductEvent(@org.jetbrains.annotations.NotNull EventProperties eventProperties,
                            @org.jetbrains.annotations.NotNull OrderLine orderLine,
                            @org.jetbrains.annotations.NotNull String cartId) {
        this.kind = 1;
        this.payload = orderLine;
        this.context = (Object) eventProperties;
        this.label = cartId;
        this.subject = (Object) orderLine.getProduct();
        // eventName() returns this name for kind 1, read from extra, since label holds the cart
        // id.
        this.extra = (Object) "decrease_product_click";
    }

    /**
     * Parameter order (OrderLine, EventProperties, CartDependencies) selects kind 0, the add
     * click; label holds the name that eventName() returns for it.
     */
    public CartProductEvent(@org.jetbrains.annotations.NotNull OrderLine orderLine,
                            @org.jetbrains.annotations.NotNull EventProperties eventProperties,
                            @org.jetbrains.annotations.NotNull CartDependencies cartDependencies) {
        this.kind = 0;
        this.payload = orderLine;
        this.context = (Object) eventProperties;
        // Kept only so that properties() can reach the cart; eventName() does not read it.
        this.extra = (Object) cartDependencies;
        this.subject = (Object) orderLine.getProduct();
        this.label = "add_product_click";
    }

    /**
     * Kind 2: in properties(), events becomes the choices id list and convertedEvents the
     * converted id list, and cartId is sent unchanged as cart_id.
     */
    public CartProductEvent(@org.jetbrains.annotations.NotNull OrderLine orderLine,
                            @org.jetbrains.annotations.NotNull String cartId,
                            @org.jetbrains.annotations.NotNull List events,
                            List convertedEvents,
                            @org.jetbrains.annotations.NotNull EventSource source) {
        this.kind = 2;
        this.payload = orderLine;
        this.label = cartId;
        this.context = (Object) events;
        this.extra = (Object) convertedEvents;
        this.subject = (Object) source;
    }

    /**
     * Kind 4: the flow type goes to subject and the flow id to label, matching the default
     * branches that read them.
     */
    public CartProductEvent(@org.jetbrains.annotations.NotNull Address address,
                            @org.jetbrains.annotations.NotNull AddressMapSaveClickEvent.Origin origin,
                            @org.jetbrains.annotations.Nullable Float zoomLevel,
                            @org.jetbrains.annotations.NotNull CustomFlowType flowType,
                            @org.jetbrains.annotations.NotNull String flowId) {
        this.kind = 4;
        this.payload = address;
        this.context = (Object) origin;
        // A null zoom level is stored as null and handed to the map under zoom_level.
        this.extra = (Object) zoomLevel;
        this.subject = (Object) flowType;
        this.label = flowId;
    }
}
