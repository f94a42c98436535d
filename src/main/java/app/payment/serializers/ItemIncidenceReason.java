/*
 * Pairs an order incidence reason with an incidence status in a value object whose equality, hash
 * and text form cover both fields.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.order.OrderIncidenceReason;
import es.bridavia.tienda.model.order.OrderStatus;

public final class ItemIncidenceReason {
    public final OrderIncidenceReason reason;
    public final OrderStatus.Incidence incidence;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // reason is compared by reference and incidence by equals, so both must match.
            return (obj instanceof ItemIncidenceReason) && this.reason == ((ItemIncidenceReason) obj).reason && this.incidence.equals(((ItemIncidenceReason) obj).incidence);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier: a reason hash r and an incidence hash i give 31·r + i. For
        // example, r = 2 and i = 5 give 67.
        return this.incidence.hashCode() + (this.reason.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "ItemIncidenceReason(reason=" + this.reason + ", incidence=" + this.incidence + ")";
    }

    public ItemIncidenceReason(OrderIncidenceReason reason, OrderStatus.Incidence incidence) {
        this.reason = reason;
        this.incidence = incidence;
    }
}
