/*
 * Inflates the edit order lines fragment layout and binds its root, a nested LoginBinding built
 * from the toolbar container, a RecyclerView and a Toolbar. Lookups run in a fixed order. A
 * missing child inside the toolbar container is reported and returns null directly. A missing
 * top-level child breaks out of the labeled block so the shared report names it. Any failure gives
 * null rather than a binding.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.input.SearchView;
import es.bridavia.tienda.common.view.widgets.loading.LoadingView;

/** View binding for the edit order lines screen. */
public final class VelriTiaBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    /**
     * Built in inflate from the AppBarLayout and its SearchView, with a first argument of 7.
     */
    public final LoginBinding appBar;

    public final RecyclerView list;

    public final Toolbar toolbar;

    public VelriTiaBinding(ConstraintLayout root, LoginBinding appBar, RecyclerView list,
            Toolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static VelriTiaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        final View rootView;
        int id;
        missingId: {
            rootView = inflater.inflate(R.layout.fragment_edit_order_lines, parent, false);
            // parent must be non-null when attachToParent is true; inflation itself only borrows
            // its layout parameters.
            if (attachToParent) {
                parent.addView(rootView);
            }
            id = R.id.layoutToolbar;
            View layoutToolbar = a_2.l(id, rootView);
            if (layoutToolbar != null) {
                // layoutToolbar must be an AppBarLayout; the cast happens before its children are
                // checked.
                AppBarLayout appBarLayout = (AppBarLayout) layoutToolbar;
                // Views missing inside the toolbar are reported through the toolbar's resources
                int toolbarChildId = R.id.collapsingToolbar;
                // A separate ID variable leaves id at R.id.layoutToolbar; reporting here instead
                // of breaking keeps the labeled block from naming the container rather than the
                // missing child.
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) a_2.l(toolbarChildId,
                        layoutToolbar);
                if (collapsingToolbar == null) {
                    ErrorReporter2.report("Missing required view with ID: ".concat(
                            layoutToolbar.getResources().getResourceName(toolbarChildId)));
                    return null;
                }
                // collapsingToolbar is only required, not kept.
                toolbarChildId = R.id.floatingSearchView;
                SearchView searchView = (SearchView) a_2.l(toolbarChildId, layoutToolbar);
                if (searchView == null) {
                    ErrorReporter2.report("Missing required view with ID: ".concat(
                            layoutToolbar.getResources().getResourceName(toolbarChildId)));
                    return null;
                }
                LoginBinding appBarBinding = new LoginBinding(7, appBarLayout, searchView);
                id = R.id.loadingView;
                LoadingView loadingView = (LoadingView) a_2.l(id, rootView);
                // loadingView and reloadView must both be present, but neither is stored in the
                // binding.
                if (loadingView != null) {
                    id = R.id.reloadView;
                    ViewStub reloadView = (ViewStub) a_2.l(id, rootView);
                    if (reloadView != null) {
                        id = R.id.rvCategories;
                        RecyclerView list = (RecyclerView) a_2.l(id, rootView);
                        if (list != null) {
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) a_2.l(id, rootView);
                            if (toolbar != null) {
                                return new VelriTiaBinding((ConstraintLayout) rootView,
                                        appBarBinding, list, toolbar);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only by break; id names the top-level child that was absent, such as
        // R.id.rvCategories.
        String missingId2 = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId2));
        return null;
    }
}
