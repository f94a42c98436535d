/*
 * Reads an Order from a JSON object one field at a time and cannot write one. Required fields are
 * checked in nested order: the first absent one is passed to k_2.j with a message, and deserialize
 * returns null. Optional fields become null when they are absent or JSON null. Nested values are
 * decoded by their own serializers using the decoder's Json instance, and changes_until goes
 * through DateSerializer. The stored status is computed from status_ui and payment_status by
 * OrderStatusMapper, and any decoder other than JsonDecoder goes to CoroutineErrors.error.
 */
package app.serialization3;

import errors.CoroutineErrors;

import com.bumptech.glide.h_2;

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

import io.sentry.util.k_2;

import java.util.Date;

import kotlin.NotImplementedError;

import kotlinx.serialization.json.internal.StringOpsKt;

import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class OrderNewSerializer implements KSerializer {
    /**
     * The serializer keeps no per-call state, so this one shared object can serve every decode.
     */
    public static final OrderNewSerializer instance = new OrderNewSerializer();
    public static final SerialDescriptor descriptor = h_2.a("Order", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        // The whole approach needs the JSON tree, so other formats are routed to
        // CoroutineErrors.error; the null return there is reached only if that call returns.
        if (decoder instanceof JsonDecoder jsonDecoder) {
            // Consumes the entire order value at once; getJsonObject throws
            // IllegalArgumentException when the value is not a JSON object, for example an array.
            JsonObject jsonObject = JsonElementKt.getJsonObject(jsonDecoder.decodeJsonElement());
            // Keys are looked up by exact name, and get returns null only when the key is absent,
            // which is the one case sent to the error branches.
            JsonElement element = (JsonElement) jsonObject.get("id");
            if (element != null) {
                // Only an absent key reaches the else branch; a present value that is not an
                // integer, including JSON null, makes getInt throw instead.
                int id = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element));
                JsonElement element2 = (JsonElement) jsonObject.get("order_id");
                if (element2 != null) {
                    int orderId = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element2));
                    JsonElement element3 = (JsonElement) jsonObject.get("slot_size");
                    if (element3 != null) {
                        int slotSize = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element3));
                        JsonElement element4 = (JsonElement) jsonObject.get("phone_country_code");
                        // Required string, so only a missing key gives null. Unlike the optional
                        // strings further down, JsonNull is not checked here, so an explicit null
                        // passes this test.
                        String phoneCountryCode = element4 != null ? JsonElementKt.getJsonPrimitive(element4).getContent() : null;
                        if (phoneCountryCode != null) {
                            JsonElement element5 = (JsonElement) jsonObject.get("phone_national_number");
                            String phoneNationalNumber = element5 != null ? JsonElementKt.getJsonPrimitive(element5).getContent() : null;
                            if (phoneNationalNumber != null) {
                                JsonElement element6 = (JsonElement) jsonObject.get("products_count");
                                if (element6 != null) {
                                    int productsCount = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element6));
                                    JsonElement element7 = (JsonElement) jsonObject.get("warehouse_code");
                                    String warehouseCode = element7 != null ? JsonElementKt.getJsonPrimitive(element7).getContent() : null;
                                    if (warehouseCode != null) {
                                        JsonElement element8 = (JsonElement) jsonObject.get("payment_status");
                                        if (element8 != null) {
                                            // Kept for the Order and also used as the second input
                                            // to OrderStatusMapper.
                                            int paymentStatus = JsonElementKt.getInt(JsonElementKt.getJsonPrimitive(element8));
                                            JsonElement element9 = (JsonElement) jsonObject.get("service_rating_token");
                                            // Optional: an absent key and an explicit JSON null
                                            // both give null, and any other primitive's content is
                                            // used as is.
                                            String serviceRatingToken = element9 != null ? element9 == JsonNull.INSTANCE ? null : JsonElementKt.getJsonPrimitive(element9).getContent() : null;
                                            JsonElement element10 = (JsonElement) jsonObject.get("last_edit_message");
                                            String lastEditMessage = element10 != null ? element10 == JsonNull.INSTANCE ? null : JsonElementKt.getJsonPrimitive(element10).getContent() : null;
                                            JsonElement element11 = (JsonElement) jsonObject.get("timezone");
                                            // Kept as raw text; nothing here checks that it names
                                            // a valid time zone.
                                            String timezone = element11 != null ? element11 == JsonNull.INSTANCE ? null : JsonElementKt.getJsonPrimitive(element11).getContent() : null;
                                            JsonElement element12 = (JsonElement) jsonObject.get("is_bill_requested");
                                            // An absent key, or a value for which StringOpsKt.toBooleanStrictOrNull returns
                                            // null, counts as false.
                                            Boolean billRequested = element12 != null ? StringOpsKt.toBooleanStrictOrNull(JsonElementKt.getJsonPrimitive(element12).getContent()) : null;
                                            boolean isBillRequested = billRequested != null ? billRequested.booleanValue() : false;
                                            // Built from the two phone strings already checked as
                                            // non-null above.
                                            Phone phone = new Phone(phoneCountryCode, phoneNationalNumber);
                                            JsonElement element13 = (JsonElement) jsonObject.get("summary");
                                            // Uses the decoder's own Json, so whatever settings it
                                            // has also apply to nested objects. A value its
                                            // serializer rejects throws, and only an absent key
                                            // leads to the 'summary' error branch.
                                            Summary summary = element13 != null ? (Summary) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) Summary.Companion.serializer(), element13) : null;
                                            if (summary != null) {
                                                JsonElement element14 = (JsonElement) jsonObject.get("address");
                                                // Address, payment method and slot follow the same
                                                // rule as summary: each is decoded by its own
                                                // serializer and is null only when its key is
                                                // absent.
                                                Address address = element14 != null ? (Address) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) Address.Companion.serializer(), element14) : null;
                                                if (address != null) {
                                                    JsonElement element15 = (JsonElement) jsonObject.get("payment_method");
                                                    PaymentMethod paymentMethod = element15 != null ? (PaymentMethod) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) PaymentMethod.Companion.serializer(), element15) : null;
                                                    if (paymentMethod != null) {
                                                        JsonElement element16 = (JsonElement) jsonObject.get("slot");
                                                        Slot slot = element16 != null ? (Slot) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) Slot.Companion.serializer(), element16) : null;
                                                        if (slot != null) {
                                                            JsonElement element17 = (JsonElement) jsonObject.get("changes_until");
                                                            // Goes through DateSerializer, so a timestamp that
                                                            // no pattern accepts throws SerializationException
                                                            // rather than reaching the 'changes_until' error
                                                            // branch.
                                                            Date changesUntil = element17 != null ? (Date) jsonDecoder.getJson().decodeFromJsonElement(DateSerializer.instance, element17) : null;
                                                            if (changesUntil != null) {
                                                                JsonElement element18 = (JsonElement) jsonObject.get("cart");
                                                                // Optional like the strings: an absent key or JSON
                                                                // null gives no cart, and anything else must decode
                                                                // as a Cart.
                                                                Cart cart = element18 != null ? element18 == JsonNull.INSTANCE ? null : (Cart) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) Cart.Companion.serializer(), element18) : null;
                                                                JsonElement element19 = (JsonElement) jsonObject.get("status_ui");
                                                                StatusValue statusValue = element19 != null ? (StatusValue) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) StatusValue.Companion.serializer(), element19) : null;
                                                                if (statusValue != null) {
                                                                    // The raw StatusValue is not stored; the Order only
                                                                    // receives the status mapped from it together with
                                                                    // paymentStatus.
                                                                    OrderStatus derivedServiceStatusUI = OrderStatusMapper.toOrderStatus(statusValue, paymentStatus);
                                                                    JsonElement element20 = (JsonElement) jsonObject.get("rescheduled_order");
                                                                    // Optional; an absent key or JSON null leaves
                                                                    // rescheduledOrder null.
                                                                    RescheduledOrder rescheduledOrder = element20 != null ? element20 == JsonNull.INSTANCE ? null : (RescheduledOrder) jsonDecoder.getJson().decodeFromJsonElement((DeserializationStrategy) RescheduledOrder.Companion.serializer(), element20) : null;
                                                                    // Arguments follow the Order constructor, not the
                                                                    // JSON read order: slotSize sits after slot,
                                                                    // changesUntil after productsCount, and
                                                                    // paymentStatus is second to last. Keep the
                                                                    // positions aligned when adding a field.
                                                                    return new Order(id, orderId, summary, address, paymentMethod, slot, slotSize, phone, productsCount, changesUntil, derivedServiceStatusUI, serviceRatingToken, cart, lastEditMessage, warehouseCode, timezone, isBillRequested, paymentStatus, rescheduledOrder);
                                                                } else {
                                                                    // Each else branch pairs with the check directly
                                                                    // above its if, so only the first absent field is
                                                                    // reported, in the order id, order_id, slot_size,
                                                                    // phone strings, products_count, warehouse_code,
                                                                    // payment_status, summary, address, payment_method,
                                                                    // slot, changes_until, status_ui.
                                                                    k_2.j("Missing or invalid 'status_ui' field");
                                                                    // If k_2.j returns normally, callers get null rather
                                                                    // than an exception and must handle it.
                                                                    return null;
                                                                }
                                                            } else {
                                                                k_2.j("Missing 'changes_until' field");
                                                                return null;
                                                            }
                                                        } else {
                                                            k_2.j("Missing 'slot' field");
                                                            return null;
                                                        }
                                                    } else {
                                                        k_2.j("Missing 'payment_method' field");
                                                        return null;
                                                    }
                                                } else {
                                                    k_2.j("Missing 'address' field");
                                                    return null;
                                                }
                                            } else {
                                                k_2.j("Missing 'summary' field");
                                                return null;
                                            }
                                        } else {
                                            k_2.j("Missing or invalid 'payment_status' field");
                                            return null;
                                        }
                                    } else {
                                        k_2.j("Missing or invalid 'warehouse_code' field");
                                        return null;
                                    }
                                } else {
                                    k_2.j("Missing or invalid 'products_count' field");
                                    return null;
                                }
                            } else {
                                k_2.j("Missing or invalid 'phone_national_number' field");
                                return null;
                            }
                        } else {
                            k_2.j("Missing or invalid 'phone_country_code' field");
                            return null;
                        }
                    } else {
                        k_2.j("Missing or invalid 'slot_size' field");
                        return null;
                    }
                } else {
                    k_2.j("Missing or invalid 'order_id' field");
                    return null;
                }
            } else {
                k_2.j("Missing or invalid 'id' field");
                return null;
            }
        } else {
            CoroutineErrors.error("OrderNewSerializer only works with JSON");
            return null;
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Always throws, so this serializer can only be used to read orders; writing an Order
        // needs another serializer.
        throw new NotImplementedError("OrderNewSerializer only supports deserialization");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
