package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import a4.a_2;

/**
 * Binding for a layout with a CardView root and no other bound view.
 */
public final class CardRootBinding implements a_2 {
    @NonNull
    public final CardView rootView;

    public CardRootBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
