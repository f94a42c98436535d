/*
 * Holds a LinearLayout root with a Button and two TextViews supplied by the caller; getRoot
 * returns only the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding backed by a [LinearLayout] root, a Button and two TextViews. */
public final class LinearButtonBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;

    public final Button button;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * subtitleView comes before titleView; both are TextViews, so swapping them still compiles.
     */
    public LinearButtonBinding(LinearLayout root, Button button, TextView subtitleView,
            TextView titleView) {
        this.root = root;
        this.button = button;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
