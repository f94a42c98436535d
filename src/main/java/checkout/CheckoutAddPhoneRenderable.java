/*
 * Full-width list item that carries only the showRequiredField flag. Equality, hash and string
 * form all come from that flag, so any two instances with the same flag compare equal and hash
 * alike.
 */
package checkout;

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import app.cart.model.Renderable;

public final class CheckoutAddPhoneRenderable implements Renderable {
    public final boolean showRequiredField;

    public CheckoutAddPhoneRenderable(boolean showRequiredField) {
        this.showRequiredField = showRequiredField;
    }

    @Override 
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    @Override 
    public final boolean equals(Object other) {
        // After the identity shortcut, a null or a different type fails instanceof and yields
        // false. Otherwise the result rests only on the flag.
        if (this != other) {
            if (other instanceof CheckoutAddPhoneRenderable) {
                CheckoutAddPhoneRenderable that = (CheckoutAddPhoneRenderable) other;
                if (this.showRequiredField == that.showRequiredField) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so this
        // matches Boolean.hashCode(showRequiredField).
        return this.showRequiredField ? 1231 : 1237;
    }

    @Override 
    public final String toString() {
        return "CheckoutAddPhoneRenderable(showRequiredField=" + this.showRequiredField + ")";
    }
}
