/*
 * Base for card brands, holding a colour logo and a black logo as drawable resource ids that are
 * fixed at construction.
 */
package paymentcards;

import es.bridavia.tienda.R;

public abstract class CardBrand {
    public final int logoBlackResId;
    public final int logoResId;

    /**
     * Without arguments both logos fall back to the placeholder drawables, colour first.
     */
    public CardBrand() {
        this(R.drawable.ic_card_placeholder_color_28, R.drawable.ic_card_placeholder_black_28);
    }

    public CardBrand(int logoResId, int logoBlackResId) {
        this.logoResId = logoResId;
        this.logoBlackResId = logoBlackResId;
    }
}
