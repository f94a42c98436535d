/*
 * An ItemTpvState that wraps one amount string and has value equality on it.
 */
package app.payment.serializers;

public final class ItemTpvRestSummaryStaticWeight implements ItemTpvState {
    public final String amount;

    public ItemTpvRestSummaryStaticWeight(String amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ItemTpvRestSummaryStaticWeight) && this.amount.equals(((ItemTpvRestSummaryStaticWeight) obj).amount);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // amount must be non-null; equal amounts give equal hashes, as equals requires.
        return this.amount.hashCode();
    }

    @Override
    public String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("ItemTpvRestSummaryStaticWeight(amount=", this.amount, ")");
    }
}
