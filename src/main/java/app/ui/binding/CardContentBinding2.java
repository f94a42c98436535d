/*
 * Pairs a CardView root with the ConstraintLayout holding its content; both are stored as given
 * and getRoot returns the card, not the content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CardContentBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final ConstraintLayout content;

    public CardContentBinding2(
            @NonNull CardView rootView,
            @NonNull ConstraintLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
