/*
 * Holds the header's root layout, delete button, spacer and two text views, all passed in already
 * found, plus variant as a plain number; getRoot returns the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of shopping_list_detail_header, built by ShoppingListDetailBindingInflater. */
public final class ShoppingListDetailHeaderBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout root;
    public final ImageButton ibDelete;
    public final Space spaceLeftToDelete;
    public final TextView tvNumberOfItems;
    public final TextView tvShoppingListTitle;

    /**
     * variant is the last parameter but is stored first, and the shopping-list detail binding
     * passes 5; nothing checks the views for null.
     */
    public ShoppingListDetailHeaderBinding(ConstraintLayout root, ImageButton ibDelete, Space spaceLeftToDelete,
            TextView tvNumberOfItems, TextView tvShoppingListTitle, int variant) {
        this.variant = variant;
        this.root = root;
        this.ibDelete = ibDelete;
        this.spaceLeftToDelete = spaceLeftToDelete;
        this.tvNumberOfItems = tvNumberOfItems;
        this.tvShoppingListTitle = tvShoppingListTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
