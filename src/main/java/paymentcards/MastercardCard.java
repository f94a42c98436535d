/*
 * Card brand singleton that pairs the brand's colour and black logos; all instances are equal,
 * share one hash code and print as the brand name.
 */
package paymentcards;

import es.bridavia.tienda.R;

public final class MastercardCard extends CardBrand {
    public static final MastercardCard MASTERCARD = new MastercardCard(R.drawable.ic_mastercard_color_28, R.drawable.ic_mastercard_black_28);

    @Override
    public final boolean equals(Object other) {
        // Any other MastercardCard counts as equal, because the inherited logo ids are not
        // compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MastercardCard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats every instance as
        // equal.
        return 801303426;
    }

    @Override
    public final String toString() {
        return "Mastercard";
    }

    public MastercardCard(int logoResId, int logoBlackResId) {
        super(logoResId, logoBlackResId);
    }
}
