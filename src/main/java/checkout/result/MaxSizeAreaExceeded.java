/*
 * Checkout outcome holding the exceeded areas, with equality and hash taken from that one field.
 */
package checkout.result;

import app.checkout.responses.AreasExceeded;

public final class MaxSizeAreaExceeded implements CheckoutOutcome {
    public final AreasExceeded areasExceeded;

    public MaxSizeAreaExceeded(AreasExceeded areasExceeded) {
        this.areasExceeded = areasExceeded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares only areasExceeded; a null field makes this line and hashCode throw
            // NullPointerException.
            return (obj instanceof MaxSizeAreaExceeded) && this.areasExceeded.equals(((MaxSizeAreaExceeded) obj).areasExceeded);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.areasExceeded.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the class name with the field value in parentheses.
        return "MaxSizeAreaExceeded(areasExceeded=" + this.areasExceeded + ")";
    }
}
