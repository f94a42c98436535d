/*
 * Cart event wrapping an AreasExceeded value. Equality and hashing delegate to it, so two events
 * match exactly when their three flags match.
 */
package app.checkout.responses;

public final class MaxSizeAreaExceeded implements CartEvent {
    public final AreasExceeded areasExceeded;

    public MaxSizeAreaExceeded(AreasExceeded areasExceeded) {
        this.areasExceeded = areasExceeded;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Calls equals on the wrapped value, so areasExceeded must be non-null.
            return (obj instanceof MaxSizeAreaExceeded) && this.areasExceeded.equals(((MaxSizeAreaExceeded) obj).areasExceeded);
        }
        return true;
    }

    public final int hashCode() {
        return this.areasExceeded.hashCode();
    }

    public final String toString() {
        return "MaxSizeAreaExceeded(areasExceeded=" + this.areasExceeded + ")";
    }
}
