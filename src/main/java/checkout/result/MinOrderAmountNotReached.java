/*
 * Checkout outcome holding a message string; equality, hash and text form all derive from that
 * single field.
 */
package checkout.result;

public final class MinOrderAmountNotReached implements CheckoutOutcome {
    public final String message;

    public MinOrderAmountNotReached(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // A null message would make equals and hashCode throw, so callers must pass a non-null
            // string.
            return (obj instanceof MinOrderAmountNotReached) && this.message.equals(((MinOrderAmountNotReached) obj).message);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("MinOrderAmountNotReached(message=", this.message, ")");
    }
}
