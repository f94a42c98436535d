/*
 * Card brand singleton that pairs the brand's colour and black logos; all instances compare equal
 * and share one hash code.
 */
package paymentcards;

import es.bridavia.tienda.R;

public final class VisaCard extends CardBrand {
    public static final VisaCard VISA = new VisaCard(R.drawable.ic_visa_color_28, R.drawable.ic_visa_black_28);

    @Override
    public final boolean equals(Object other) {
        // Any other VisaCard counts as equal, because the inherited logo ids are not compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisaCard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -435876015;
    }

    @Override
    public final String toString() {
        return "Visa";
    }

    public VisaCard(int logoResId, int logoBlackResId) {
        super(logoResId, logoBlackResId);
    }
}
