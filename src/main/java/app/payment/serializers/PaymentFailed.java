/*
 * A payment state recording why a payment failed, with equality, hash and text form based on the
 * reason alone.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.order.OrderIncidenceReason;

public final class PaymentFailed extends PaymentState {
    public final OrderIncidenceReason reason;

    @Override
    public boolean equals(Object re) {
        if (this == re) {
            return true;
        }
        // reason is compared by reference, so two instances are equal only when they hold the same
        // reason object.
        return (re instanceof PaymentFailed) && this.reason == ((PaymentFailed) re).reason;
    }

    @Override
    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return "PaymentFailed(reason=" + this.reason + ")";
    }

    public PaymentFailed(OrderIncidenceReason reason) {
        super();
        this.reason = reason;
    }
}
