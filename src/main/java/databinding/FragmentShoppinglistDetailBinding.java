/*
 * Builds the shopping-list detail binding from an inflated root. bind first gets the generated
 * views through the base binding. It then requires the header and snackbar views and wraps each in
 * its own binding, and if either is missing it throws with that view's id. inflate only inflates
 * the layout and passes the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.LoginBinding;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.loading.LoadingView;

/**
 * Binding of fragment_shoppinglist_detail. ShoppingListDetailBindingInflater builds it from its own
 * lookups; inflate and bind build it the same way. The list header and the undo snackbar are kept
 * as their own bindings; the other views come from the generated bindings it extends.
 */
public final class FragmentShoppinglistDetailBinding extends app.databinding.ShoppingListDetailBinding {
    public final ShoppingListDetailHeaderBinding shoppingListHeaderBinding;
    public final LoginBinding shadowFadingSnackbar;

    public FragmentShoppinglistDetailBinding(ConstraintLayout rootView, FrameLayout contentList,
            ShoppingListDetailHeaderBinding shoppingListHeaderBinding, LoadingView loadingView,
            NestedScrollView nsvContent, ViewStub reloadView, Toolbar toolbar, TextView tvTitleToolbar,
            LoginBinding shadowFadingSnackbar) {
        // The base binding is built by binding rootView again, so the view arguments other than
        // the two bindings are not stored here.
        super(app.ui.binding.FragmentShoppingListDetailBinding.bind(rootView));
        this.shoppingListHeaderBinding = shoppingListHeaderBinding;
        this.shadowFadingSnackbar = shadowFadingSnackbar;
    }

    public static FragmentShoppinglistDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, so bind searches the right tree.
        View root = inflater.inflate(R.layout.fragment_shoppinglist_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentShoppinglistDetailBinding bind(View rootView) {
        app.ui.binding.FragmentShoppingListDetailBinding views = app.ui.binding.FragmentShoppingListDetailBinding.bind(rootView);
        // id is set just before each lookup, so the exception below names the first missing view:
        // a present header with no snackbar reports shadowFadingSnackbar.
        int id = R.id.shoppingListHeader;
        View header = rootView.findViewById(id);
        if (header != null) {
            id = R.id.shadowFadingSnackbar;
            View snackbar = rootView.findViewById(id);
            if (snackbar != null) {
                // The header's children are looked up inside the header view and are not checked
                // for null; only the header root itself is required.
                ShoppingListDetailHeaderBinding headerBinding = new ShoppingListDetailHeaderBinding(
                        (ConstraintLayout) header, (ImageButton) header.findViewById(R.id.ibDelete),
                        (Space) header.findViewById(R.id.spaceLeftToDelete),
                        (TextView) header.findViewById(R.id.tvNumberOfItems),
                        (TextView) header.findViewById(R.id.tvShoppingListTitle), 5);
                LoginBinding snackbarBinding = new LoginBinding(11, snackbar, snackbar.findViewById(R.id.btnAction));
                return new FragmentShoppinglistDetailBinding((ConstraintLayout) rootView, views.contentList,
                        headerBinding, views.loadingView, views.nsvContent, views.reloadView, views.toolbar,
                        views.tvTitleToolbar, snackbarBinding);
            }
        }
        // getResourceName gives the id's full name, in package:id/entry form, for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
