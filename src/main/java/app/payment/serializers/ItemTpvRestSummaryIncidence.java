/*
 * An ItemTpvState holding two amount strings, a total and an authorized amount, compared field by
 * field.
 */
package app.payment.serializers;

import androidx.fragment.app.y0_2;

public final class ItemTpvRestSummaryIncidence implements ItemTpvState {
    public final String totalAmount;
    public final String authorizeAmount;

    public ItemTpvRestSummaryIncidence(String totalAmount, String authorizeAmount) {
        this.totalAmount = totalAmount;
        this.authorizeAmount = authorizeAmount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Both fields must match, and both must be non-null, or equals and hashCode throw
            // NullPointerException.
            return (obj instanceof ItemTpvRestSummaryIncidence) && this.totalAmount.equals(((ItemTpvRestSummaryIncidence) obj).totalAmount) && this.authorizeAmount.equals(((ItemTpvRestSummaryIncidence) obj).authorizeAmount);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31·hash(totalAmount) + hash(authorizeAmount), so field order matters. With
        // hashes 1 and 2 the result is 31 + 2 = 33, and with the values swapped it is 62 + 1 = 63.
        return this.authorizeAmount.hashCode() + (this.totalAmount.hashCode() * 31);
    }

    @Override
    public String toString() {
        String str = this.totalAmount;
        return y0_2.r("ItemTpvRestSummaryIncidence(totalAmount=", str, ", authorizeAmount=", this.authorizeAmount, ")");
    }
}
