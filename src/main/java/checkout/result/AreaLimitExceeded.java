/*
 * Order outcome carrying the exceeded areas; two instances are equal when their AreasExceeded
 * values are equal.
 */
package checkout.result;

import app.checkout.responses.AreasExceeded;

public final class AreaLimitExceeded implements OrderOutcome {
    public final AreasExceeded areasExceeded;

    public AreaLimitExceeded(AreasExceeded areasExceeded) {
        this.areasExceeded = areasExceeded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // The field must be non-null, since equals and hashCode call it directly and would
            // throw otherwise.
            return (obj instanceof AreaLimitExceeded) && this.areasExceeded.equals(((AreaLimitExceeded) obj).areasExceeded);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.areasExceeded.hashCode();
    }

    @Override
    public final String toString() {
        return "MaxSizeAreaExceeded(areasExceeded=" + this.areasExceeded + ")";
    }
}
