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

import kotlinx.serialization.json.internal.f0_2;

import json.model.j_2;
import json.model.l_2;
import json.model.m_2;
import json.model.v_2;
import json.model.y_2;

/**
 * Builds an Order by hand from the JSON tree. Required fields are checked one at a time in the
 * nesting order below. The first absent one is passed to k_2.j and the method returns null, so any
 * later missing fields go unreported.
 */
public final class OrderNewSerializer implements jl.d_2 {
    public static final OrderNewSerializer instance = new OrderNewSerializer();
    public static final nl.l1_2 descriptor = h_2.a("Order", ll.d_2.m);

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        // Reading fields by name needs the element tree. Any decoder other than j_2 goes to
        // CoroutineErrors.error and yields null.
        if (decoder instanceof j_2 jsonDecoder) {
            y_2 jsonObject = m_2.i(jsonDecoder.g());
            l_2 element = (l_2) jsonObject.get("id");
            if (element != null) {
                // Only an absent key reaches the matching else branch. A value that is present is
                // converted as it stands.
                int id = m_2.f(m_2.j(element));
                l_2 element2 = (l_2) jsonObject.get("order_id");
                if (element2 != null) {
                    int orderId = m_2.f(m_2.j(element2));
                    l_2 element3 = (l_2) jsonObject.get("slot_size");
                    if (element3 != null) {
                        int slotSize = m_2.f(m_2.j(element3));
                        l_2 element4 = (l_2) jsonObject.get("phone_country_code");
                        // phone_country_code, phone_national_number and warehouse_code are
                        // required strings. If either phone part is absent, no Phone is built.
                        String phoneCountryCode = element4 != null ? m_2.j(element4).a() : null;
                        if (phoneCountryCode != null) {
                            l_2 element5 = (l_2) jsonObject.get("phone_national_number");
                            String phoneNationalNumber = element5 != null ? m_2.j(element5).a() : null;
                            if (phoneNationalNumber != null) {
                                l_2 element6 = (l_2) jsonObject.get("products_count");
                                if (element6 != null) {
                                    int productsCount = m_2.f(m_2.j(element6));
                                    l_2 element7 = (l_2) jsonObject.get("warehouse_code");
                                    String warehouseCode = element7 != null ? m_2.j(element7).a() : null;
                                    if (warehouseCode != null) {
                                        l_2 element8 = (l_2) jsonObject.get("payment_status");
                                        if (element8 != null) {
                                            int paymentStatus = m_2.f(m_2.j(element8));
                                            l_2 element9 = (l_2) jsonObject.get("service_rating_token");
                                            // For optional strings, an absent key and the
                                            // v_2.INSTANCE element both give null. Any other value
                                            // is read as a string.
                                            String serviceRatingToken = element9 != null ? element9 == v_2.INSTANCE ? null : m_2.j(element9).a() : null;
                                            l_2 element10 = (l_2) jsonObject.get("last_edit_message");
                                            String lastEditMessage = element10 != null ? element10 == v_2.INSTANCE ? null : m_2.j(element10).a() : null;
                                            l_2 element11 = (l_2) jsonObject.get("timezone");
                                            String timezone = element11 != null ? element11 == v_2.INSTANCE ? null : m_2.j(element11).a() : null;
                                            l_2 element12 = (l_2) jsonObject.get("is_bill_requested");
                                            // An absent key, or a value for which f0_2.b returns
                                            // null, counts as false.
                                            Boolean billRequested = element12 != null ? f0_2.b(m_2.j(element12).a()) : null;
                                            boolean isBillRequested = billRequested != null ? billRequested.booleanValue() : false;
                                            Phone phone = new Phone(phoneCountryCode, phoneNationalNumber);
                                            l_2 element13 = (l_2) jsonObject.get("summary");
                                            // Nested objects go through their own serializers. An
                                            // absent key leaves null and takes the missing-field
                                            // branch.
                                            Summary summary = element13 != null ? (Summary) jsonDecoder.d().a((jl.c_2) Summary.Companion.serializer(), element13) : null;
                                            if (summary != null) {
                                                l_2 element14 = (l_2) jsonObject.get("address");
                                                Address address = element14 != null ? (Address) jsonDecoder.d().a((jl.c_2) Address.Companion.serializer(), element14) : null;
                                                if (address != null) {
                                                    l_2 element15 = (l_2) jsonObject.get("payment_method");
                                                    PaymentMethod paymentMethod = element15 != null ? (PaymentMethod) jsonDecoder.d().a((jl.c_2) PaymentMethod.Companion.serializer(), element15) : null;
                                                    if (paymentMethod != null) {
                                                        l_2 element16 = (l_2) jsonObject.get("slot");
                                                        Slot slot = element16 != null ? (Slot) jsonDecoder.d().a((jl.c_2) Slot.Companion.serializer(), element16) : null;
                                                        if (slot != null) {
                                                            l_2 element17 = (l_2) jsonObject.get("changes_until");
                                                            // This value is parsed by DateSerializer, so the
                                                            // same formats apply. An unreadable date throws
                                                            // SerializationException instead of reaching the
                                                            // missing-field branch.
                                                            Date changesUntil = element17 != null ? (Date) jsonDecoder.d().a(DateSerializer.instance, element17) : null;
                                                            if (changesUntil != null) {
                                                                l_2 element18 = (l_2) jsonObject.get("cart");
                                                                // cart is optional and handled like the optional
                                                                // strings.
                                                                Cart cart = element18 != null ? element18 == v_2.INSTANCE ? null : (Cart) jsonDecoder.d().a((jl.c_2) Cart.Companion.serializer(), element18) : null;
                                                                l_2 element19 = (l_2) jsonObject.get("status_ui");
                                                                StatusValue statusValue = element19 != null ? (StatusValue) jsonDecoder.d().a((jl.c_2) StatusValue.Companion.serializer(), element19) : null;
                                                                if (statusValue != null) {
                                                                    // The stored status depends on both status_ui and
                                                                    // payment_status, so payment_status has to be read
                                                                    // before this point. The raw StatusValue is not
                                                                    // kept.
                                                                    OrderStatus derivedServiceStatusUI = OrderStatusMapper.toOrderStatus(statusValue, paymentStatus);
                                                                    l_2 element20 = (l_2) jsonObject.get("rescheduled_order");
                                                                    RescheduledOrder rescheduledOrder = element20 != null ? element20 == v_2.INSTANCE ? null : (RescheduledOrder) jsonDecoder.d().a((jl.c_2) RescheduledOrder.Companion.serializer(), element20) : null;
                                                                    // Arguments are positional, and several are ints
                                                                    // (id, orderId, slotSize, productsCount,
                                                                    // paymentStatus), so a swap still compiles. Keep
                                                                    // this order in step with the Order constructor.
                                                                    return new Order(id, orderId, summary, address, paymentMethod, slot, slotSize, phone, productsCount, changesUntil, derivedServiceStatusUI, serviceRatingToken, cart, lastEditMessage, warehouseCode, timezone, isBillRequested, paymentStatus, rescheduledOrder);
                                                                } else {
                                                                    k_2.j("Missing or invalid 'status_ui' field");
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
    public final void serialize(ml.d_2 encoder, Object value) {
        // Encoding an Order with this serializer always fails.
        throw new NotImplementedError("OrderNewSerializer only supports deserialization");
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }
}
