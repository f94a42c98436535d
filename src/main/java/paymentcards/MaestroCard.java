/*
 * Card brand singleton that pairs the brand's colour logo with a black logo; every instance
 * compares equal and shares one hash code.
 */
package paymentcards;

import es.bridavia.tienda.R;

public final class MaestroCard extends CardBrand {
    /**
     * The black logo is the same drawable that MastercardCard uses.
     */
    public static final MaestroCard MAESTRO = new MaestroCard(R.drawable.ic_maestro_color_28, R.drawable.ic_mastercard_black_28);

    @Override
    public final boolean equals(Object other) {
        // Any other MaestroCard counts as equal, because the inherited logo ids are not compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaestroCard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant keeps hashCode consistent with equals, which treats all instances as
        // equal.
        return -1135136737;
    }

    @Override
    public final String toString() {
        return "Maestro";
    }

    public MaestroCard(int logoResId, int logoBlackResId) {
        super(logoResId, logoBlackResId);
    }
}
