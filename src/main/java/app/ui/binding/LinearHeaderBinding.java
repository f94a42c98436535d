/*
 * View binding for a header row rooted at a LinearLayout; inflate builds it from the
 * item_cart_header_unpublished layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.R;

public final class LinearHeaderBinding implements ViewBinding {
    public final LinearLayout root;

    public LinearHeaderBinding(LinearLayout linearLayout, TextView textView) {
        this.root = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /** The header row of a list section: a title in a vertical LinearLayout. */
    public static LinearHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the view takes the parent's layout params without
        // being added. It is added explicitly only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_cart_header_unpublished, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the inflated layout's root is not a LinearLayout.
        return new LinearHeaderBinding((LinearLayout) root, root.findViewById(R.id.tvTitle));
    }
}
