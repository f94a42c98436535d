/*
 * Maps a status value and a numeric code from order data to an OrderStatus by testing cases in a
 * fixed order, where the first match wins. Each test compares the input Pair with a candidate
 * Pair. A candidate built with Integer.valueOf(code) therefore matches on the status value alone,
 * and one built with statusValue matches on the code alone. Input that matches no case raises
 * ResultException.BadJSON.
 */
package es.bridavia.tienda.model.order;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Pair;

public abstract class OrderStatusMapper {
    public static OrderStatus toOrderStatus(StatusValue statusValue, int code) {
        OrderCancellation orderCancellation;
        // Pair.equals compares both components. Because most candidates reuse the input code, only
        // their status value decides the match.
        Pair pair = new Pair(statusValue, Integer.valueOf(code));
        Pair byCustomer = new Pair(StatusValue.CANCELLED_BY_CUSTOMER, Integer.valueOf(code));
        // Cancellations are checked first, so (CANCELLED_BY_CUSTOMER, 3) is a customer
        // cancellation rather than an incidence.
        if (pair.equals(byCustomer)) {
            orderCancellation = OrderCancellation.ByCustomer.INSTANCE;
        } else {
            Pair bySystem = new Pair(StatusValue.CANCELLED_BY_SYSTEM, Integer.valueOf(code));
            if (pair.equals(bySystem)) {
                orderCancellation = OrderCancellation.BySystem.INSTANCE;
            } else if (pair.equals(new Pair(statusValue, 3))) {
                // Code 3 is an incidence whatever the status value is
                return new OrderStatus.Incidence(OrderIncidence.RepreparedWithPendingPayment.INSTANCE);
            } else {
                // DELIVERED comes before the code 2 test, so (DELIVERED, 2) gives Delivered while
                // (PREPARED, 2) gives a payment incidence.
                if (pair.equals(new Pair(StatusValue.DELIVERED, Integer.valueOf(code)))) {
                    return OrderStatus.Delivered.instance;
                }
                // Code 2 is a payment incidence whatever the status value is
                if (pair.equals(new Pair(statusValue, 2))) {
                    return new OrderStatus.Incidence(OrderIncidence.Payment.INSTANCE);
                }
                if (pair.equals(new Pair(StatusValue.USER_UNREACHABLE, Integer.valueOf(code)))) {
                    return new OrderStatus.Incidence(OrderIncidence.DisruptedByCustomer.INSTANCE);
                }
                if (pair.equals(new Pair(StatusValue.DELAYED, Integer.valueOf(code)))) {
                    return new OrderStatus.Incidence(OrderIncidence.DisruptedBySystem.INSTANCE);
                }
                if (pair.equals(new Pair(StatusValue.CONFIRMED, Integer.valueOf(code)))) {
                    return OrderStatus.Confirmed.instance;
                }
                if (pair.equals(new Pair(StatusValue.PREPARING, Integer.valueOf(code)))) {
                    return OrderStatus.Preparing.instance;
                }
                // Only code 0 makes PREPARED pending payment. Codes 2 and 3 were taken earlier,
                // and any other code, such as 1, falls through to Paid below.
                if (pair.equals(new Pair(StatusValue.PREPARED, 0))) {
                    return new OrderStatus.Prepared(PreparedStatus.PendingPayment.instance);
                }
                if (pair.equals(new Pair(StatusValue.PREPARED, Integer.valueOf(code)))) {
                    return new OrderStatus.Prepared(PreparedStatus.Paid.instance);
                }
                if (pair.equals(new Pair(StatusValue.DELIVERING, Integer.valueOf(code)))) {
                    return OrderStatus.Delivering.instance;
                }
                if (pair.equals(new Pair(StatusValue.NEXT_TO_DELIVERY, Integer.valueOf(code)))) {
                    return OrderStatus.NextToDelivery.instance;
                }
                // Reached for a status value not listed above, combined with a code other than 2
                // or 3.
                throw new ResultException.BadJSON(null);
            }
        }
        // Only the two cancellation branches reach this line; every other match returns directly.
        return new OrderStatus.Cancelled(orderCancellation);
    }
}
