/*
 * Builds a binding over an existing shop detail view tree. bind checks each required child in
 * order, builds a nested AppBarToolbarBinding from the toolbar view, and wraps the
 * CoordinatorLayout root with a details layout, a MapView and two text views. On the first missing
 * child it reports that ID's resource name and returns null.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.maps.MapView;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;

/** View binding backed by a [CoordinatorLayout] root: toolbar, details layout, map view and two text views. */
public final class ShopDetailBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout root;

    public final TextView addressView;

    public final LinearLayout detailsLayout;

    public final MapView mapView;

    public final TextView nameView;

    /**
     * A nested binding built from the layoutToolbar view, not a View itself.
     */
    public final AppBarToolbarBinding toolbar;

    public ShopDetailBinding(CoordinatorLayout root, AppBarToolbarBinding toolbar,
            LinearLayout detailsLayout, MapView mapView, TextView addressView, TextView nameView) {
        this.root = root;
        this.toolbar = toolbar;
        this.detailsLayout = detailsLayout;
        this.mapView = mapView;
        this.addressView = addressView;
        this.nameView = nameView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ShopDetailBinding bind(View rootView) {
        int id;
        missingId: {
            View toolbar;
            id = R.id.layoutToolbar;
            toolbar = a_2.l(id, rootView);
            if (toolbar != null) {
                // Built as soon as the toolbar view is found, before the remaining children are
                // checked; if a later lookup fails, this binding is discarded.
                AppBarToolbarBinding appBarToolbarBinding = AppBarToolbarBinding.bindVariantOne(toolbar);
                id = R.id.llShopDetail;
                LinearLayout detailsLayout = (LinearLayout) a_2.l(id, rootView);
                if (detailsLayout != null) {
                    id = R.id.mapView;
                    MapView mapView = (MapView) a_2.l(id, rootView);
                    if (mapView != null) {
                        id = R.id.nestedScrollView;
                        // nestedScrollView must be present but is not kept in the binding.
                        NestedScrollView nestedScrollView = (NestedScrollView) a_2.l(id, rootView);
                        if (nestedScrollView != null) {
                            id = R.id.tvShopAddress;
                            TextView addressView = (TextView) a_2.l(id, rootView);
                            if (addressView != null) {
                                id = R.id.tvShopName;
                                TextView nameView = (TextView) a_2.l(id, rootView);
                                if (nameView != null) {
                                    // rootView is cast to CoordinatorLayout, so the bound tree's
                                    // root must be one.
                                    return new ShopDetailBinding((CoordinatorLayout) rootView,
                                            appBarToolbarBinding, detailsLayout, mapView, addressView, nameView);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reached via break; id names whichever child was absent, e.g. R.id.mapView if the
        // map was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
