/*
 * Full-width item wrapping a single Phone. Equality, hash and string form are all delegated to
 * that phone, which must be non-null because equals and hashCode dereference it.
 */
package checkout;

import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class CheckoutPhoneRenderable implements Renderable {
    public final Phone phone;

    public CheckoutPhoneRenderable(Phone phone) {
        this.phone = phone;
    }

    @Override 
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CheckoutPhoneRenderable) {
                CheckoutPhoneRenderable that = (CheckoutPhoneRenderable) other;
                if (this.phone.equals(that.phone)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        // Returning the phone's own hash keeps hashCode consistent with equals, which compares
        // only the phone.
        return this.phone.hashCode();
    }

    @Override 
    public final String toString() {
        return "CheckoutPhoneRenderable(phone=" + this.phone + ")";
    }
}
