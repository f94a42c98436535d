/*
 * Holds the views of the expandable badge layout: its root LinearLayout and the text view in it.
 */
package es.bridavia.tienda.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of view_badge_expandable, built by BadgeExpandableView; variant records the layout. */
public final class ViewBadgeExpandableBinding implements ViewBinding {
    /**
     * variant is stored as given and is not read by the binding itself.
     */
    public final int variant;
    public final LinearLayout rootView;
    public final TextView tvText;

    public ViewBadgeExpandableBinding(LinearLayout rootView, TextView tvText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.tvText = tvText;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout passed to the constructor, as ViewBinding requires.
        return rootView;
    }
}
