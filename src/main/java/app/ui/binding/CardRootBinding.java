/*
 * Wraps a single CardView that is the whole layout and returns it from getRoot; there are no child
 * views to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardRootBinding implements ViewBinding {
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
