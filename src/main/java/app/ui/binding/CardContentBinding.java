/*
 * View binding for a CardView root that holds a ConstraintLayout content area. getRoot returns the
 * card, so the content can be reached only through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardContentBinding implements ViewBinding {
    public final CardView card;
    public final ConstraintLayout content;

    public CardContentBinding(CardView cardView, ConstraintLayout constraintLayout) {
        this.card = cardView;
        this.content = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
