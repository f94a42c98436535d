/*
 * Turns an order status into the readable label sent with the see-products click. Ordinary
 * statuses map straight to a label. An incidence status is opened up and labelled by the kind of
 * incidence it holds. The label becomes the single order_status property through DelayedActions.s.
 */
package analytics.events;

import es.bridavia.tienda.model.order.OrderIncidence;
import es.bridavia.tienda.model.order.OrderStatus;

import java.util.Map;

import analytics.NamedProperties;
import io.sentry.util.k_2;
import scheduling.DelayedActions;

public final class OrderDetailsSeeProductsClickEvent extends NamedProperties {
    public final OrderStatus status;

    public OrderDetailsSeeProductsClickEvent(OrderStatus status) {
        this.status = status;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "order_details_see_products_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        String label;
        // Status subtypes are tested in turn. A null status matches none of them and ends in the
        // unrecognised branch below.
        OrderStatus orderStatus = this.status;
        if (orderStatus instanceof OrderStatus.Confirmed) {
            label = "Confirmed";
        } else if (orderStatus instanceof OrderStatus.Preparing) {
            label = "Preparing";
        } else if (orderStatus instanceof OrderStatus.Prepared) {
            label = "Prepared";
        } else if (orderStatus instanceof OrderStatus.Delivering) {
            label = "Delivering";
        } else if (orderStatus instanceof OrderStatus.NextToDelivery) {
            label = "Next to delivery";
        } else if (orderStatus instanceof OrderStatus.Delivered) {
            label = "Delivered";
        } else if (orderStatus instanceof OrderStatus.Cancelled) {
            label = "Cancelled";
        } else if (!(orderStatus instanceof OrderStatus.Incidence)) {
            k_2.b();
            return null;
        } else {
            // For an incidence, the label comes from the nested incidence type; for example, a
            // payment incidence is sent as Payment issue.
            OrderIncidence incidence = ((OrderStatus.Incidence) orderStatus).getIncidence();
            if (incidence instanceof OrderIncidence.DisruptedByCustomer) {
                label = "User unreachable";
            } else if (incidence instanceof OrderIncidence.DisruptedBySystem) {
                label = "Delivery issue";
            } else if (incidence instanceof OrderIncidence.Payment) {
                label = "Payment issue";
            } else if (!(incidence instanceof OrderIncidence.RepreparedWithPendingPayment)) {
                k_2.b();
                return null;
            } else {
                label = "Reprepared with pending payment";
            }
        }
        return DelayedActions.s("order_status", label);
    }
}
