/*
 * Full-width row wrapping a pending-payment source with value semantics. Equality and hash code
 * come entirely from data, so two rows over equal data compare equal.
 */
package app.order.renderable;

import app.cart.model.Renderable;
import app.order.source.PendingPaymentSource;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

public final class RepreparedPendingPaymentRenderable implements Renderable {
    public final PendingPaymentSource data;

    public RepreparedPendingPaymentRenderable(PendingPaymentSource data) {
        this.data = data;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    /**
     * The same instance is equal without consulting data; otherwise the other object must be this
     * class with equal data. data must be non-null, since both equals and hashCode call through
     * it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RepreparedPendingPaymentRenderable) {
                RepreparedPendingPaymentRenderable that = (RepreparedPendingPaymentRenderable) other;
                if (data.equals(that.data)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "RepreparedWithPendingPaymentRenderable(data=" + data + ")";
    }
}
