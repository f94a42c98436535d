/*
 * Pairs a CardView root with one TextView inside it; the constructor stores both as given and
 * getRoot returns the card rather than the text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding2 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView text;

    public CardTextBinding2(
            @NonNull CardView rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
