/*
 * Full-width item that pairs a PaymentMethod with a flag for showing an expired warning. equals,
 * hashCode and toString use both fields. paymentMethod must be non-null, since equals and hashCode
 * call methods on it.
 */
package checkout;

import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class CheckoutPaymentMethodRenderable implements Renderable {
    public final PaymentMethod paymentMethod;
    public final boolean showPaymentMethodExpiredWarning;

    public CheckoutPaymentMethodRenderable(PaymentMethod paymentMethod, boolean showPaymentMethodExpiredWarning) {
        this.paymentMethod = paymentMethod;
        this.showPaymentMethodExpiredWarning = showPaymentMethodExpiredWarning;
    }

    @Override 
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CheckoutPaymentMethodRenderable) {
                CheckoutPaymentMethodRenderable that = (CheckoutPaymentMethodRenderable) other;
                // equals is called on this side's paymentMethod, so both fields must match. Two
                // items for the same method that differ only in the warning flag are not equal.
                if (this.paymentMethod.equals(that.paymentMethod) && this.showPaymentMethodExpiredWarning == that.showPaymentMethodExpiredWarning) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        // The hash is paymentMethod.hashCode() times 31 plus the Boolean hash of the flag.
        // Example: a method hashing to 10 with the flag set gives 310 + 1231 = 1541, and 310 +
        // 1237 = 1547 without it.
        return this.showPaymentMethodExpiredWarning ? (this.paymentMethod.hashCode() * 31) + 1231 : (this.paymentMethod.hashCode() * 31) + 1237;
    }

    @Override 
    public final String toString() {
        return "CheckoutPaymentMethodRenderable(paymentMethod=" + this.paymentMethod + ", showPaymentMethodExpiredWarning=" + this.showPaymentMethodExpiredWarning + ")";
    }
}
