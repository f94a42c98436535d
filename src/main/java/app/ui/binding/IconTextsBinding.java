package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a row with an icon and three texts (item_shoppinglist_with_check): firstView is the
 * icon, secondView to fourthView the texts in the order the row's adapter passes them.
 */
public final class IconTextsBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup container;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public IconTextsBinding(ViewGroup container, View firstView, View secondView, View thirdView,
            View fourthView, int variant) {
        this.variant = variant;
        this.container = container;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    @Override
    public View getRoot() {
        return container;
    }
}
