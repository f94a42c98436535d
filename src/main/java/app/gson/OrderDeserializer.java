/*
 * Turns one JSON object into an Order by reading each field by key. Scalars are read directly,
 * nested objects go through the Gson context, the phone is built from two strings, and the status
 * comes from parsing status_ui combined with payment_status. A missing required key makes get
 * return null, and the following getAsInt or getAsString throws NullPointerException. Optional
 * text fields accept JSON null, but only cart and is_bill_requested accept an absent key.
 */
package app.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.order.serializers.StatusValueFactory;

import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.Summary;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.OrderStatus;
import es.bridavia.tienda.model.order.OrderStatusMapper;
import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.order.RescheduledOrder;
import es.bridavia.tienda.model.order.StatusValue;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.model.profile.PaymentMethod;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

public final class OrderDeserializer implements JsonDeserializer {

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        json.getClass();
        type.getClass();
        context.getClass();
        JsonObject asJsonObject = json.getAsJsonObject();
        JsonElement idElement = asJsonObject.get("id");
        // A missing id key makes get return null, and this call then throws NullPointerException;
        // the same applies to order_id, slot_size, products_count and payment_status.
        int id = idElement.getAsInt();
        JsonElement orderId = asJsonObject.get("order_id");
        int id2 = orderId.getAsInt();
        JsonElement summary = asJsonObject.get("summary");
        Summary summary2 = (Summary) context.deserialize(summary, Summary.class);
        JsonElement address = asJsonObject.get("address");
        Address address2 = (Address) context.deserialize(address, Address.class);
        JsonElement paymentMethod = asJsonObject.get("payment_method");
        PaymentMethod paymentMethod2 = (PaymentMethod) context.deserialize(paymentMethod, PaymentMethod.class);
        JsonElement slot = asJsonObject.get("slot");
        Slot slot2 = (Slot) context.deserialize(slot, Slot.class);
        JsonElement slotSize = asJsonObject.get("slot_size");
        int id3 = slotSize.getAsInt();
        JsonElement countryCode = asJsonObject.get("phone_country_code");
        String asString = countryCode.getAsString();
        JsonElement phoneNationalNumber = asJsonObject.get("phone_national_number");
        String asString2 = phoneNationalNumber.getAsString();
        // Both phone parts are required; a JSON null in either one ends in an exception, not in a
        // partial Phone.
        Phone phone = new Phone(Objects.requireNonNull(asString), Objects.requireNonNull(asString2));
        JsonElement productsCount = asJsonObject.get("products_count");
        int id4 = productsCount.getAsInt();
        JsonElement changesUntil = asJsonObject.get("changes_until");
        Date date = (Date) context.deserialize(changesUntil, Date.class);
        StatusValueFactory statusValueFactory = StatusValue.Companion;
        JsonElement statusUi = asJsonObject.get("status_ui");
        String string2 = statusUi.getAsString();
        string2.getClass();
        statusValueFactory.getClass();
        // The status text is parsed on its own here and only becomes an OrderStatus once it is
        // combined with the payment status.
        StatusValue fromString = StatusValueFactory.parse(string2);
        JsonElement paymentStatus = asJsonObject.get("payment_status");
        int id5 = paymentStatus.getAsInt();
        // The payment_status value is used twice: once here to derive the status, and once passed
        // raw as a separate Order argument.
        OrderStatus status = OrderStatusMapper.toOrderStatus(fromString, id5);
        JsonElement jsonElementServiceRatingToken = asJsonObject.get("service_rating_token");
        // A JSON null becomes a Java null, but if the key is absent, get returns null and
        // isJsonNull throws NullPointerException, so the key must be present; the same holds for
        // last_edit_message and timezone.
        if (jsonElementServiceRatingToken.isJsonNull()) {
            jsonElementServiceRatingToken = null;
        }
        String asString3 = jsonElementServiceRatingToken != null ? jsonElementServiceRatingToken.getAsString() : null;
        JsonElement cart = asJsonObject.get("cart");
        Cart cart2;
        // Unlike the text fields above, cart may be left out entirely, and an absent key gives a
        // null cart.
        if (cart == null) {
            cart2 = null;
        } else {
            cart2 = (Cart) context.deserialize(cart, Cart.class);
        }
        JsonElement jsonElementLastEditMessage = asJsonObject.get("last_edit_message");
        if (jsonElementLastEditMessage.isJsonNull()) {
            jsonElementLastEditMessage = null;
        }
        String asString4 = jsonElementLastEditMessage != null ? jsonElementLastEditMessage.getAsString() : null;
        JsonElement warehouseCode = asJsonObject.get("warehouse_code");
        String asString5 = warehouseCode.getAsString();
        JsonElement jsonElementTimezone = asJsonObject.get("timezone");
        if (jsonElementTimezone.isJsonNull()) {
            jsonElementTimezone = null;
        }
        String asString6 = jsonElementTimezone != null ? jsonElementTimezone.getAsString() : null;
        JsonElement jsonElementIsBillRequested = asJsonObject.get("is_bill_requested");
        // Only an absent key falls back to false; a present value, including JSON null, is passed
        // to getAsBoolean.
        boolean asBoolean = jsonElementIsBillRequested != null ? jsonElementIsBillRequested.getAsBoolean() : false;
        JsonElement rescheduledOrder = asJsonObject.get("rescheduled_order");
        // This result is passed on without requireNonNull, unlike the summary, address, payment
        // method, slot and date.
        RescheduledOrder rescheduledOrder2 = (RescheduledOrder) context.deserialize(rescheduledOrder, RescheduledOrder.class);
        // Argument order must match the Order constructor; payment_status appears both as status
        // and as id5.
        return new Order(id, id2, Objects.requireNonNull(summary2), Objects.requireNonNull(address2), Objects.requireNonNull(paymentMethod2), Objects.requireNonNull(slot2), id3, phone, id4, Objects.requireNonNull(date), status, asString3, cart2, asString4, Objects.requireNonNull(asString5), asString6, asBoolean, id5, rescheduledOrder2);
    }
}
