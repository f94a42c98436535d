/*
 * View binding whose only view is a CardView, which getRoot returns as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    public final CardView card;

    public CardBinding(CardView cardView) {
        this.card = cardView;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
