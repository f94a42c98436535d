/*
 * Binds an app bar whose layout must hold a collapsing toolbar and a toolbar, through three
 * factories that differ only in the variant number they store and, in the third, in the ID used
 * for the collapsing toolbar. Each factory casts the given root, checks the two IDs in turn and,
 * on the first lookup that yields null, reports that ID's resource name through ErrorReporter2 and
 * returns null instead of a binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.text2.ErrorReporter2;

import es.bridavia.tienda.R;

import androidx.viewbinding.ViewBinding;

public final class AppBarToolbarBinding implements ViewBinding {
    /**
     * Set to 0 by bind, 1 by bindVariantOne and 2 by bindVariantTwo; getRoot gives the same view
     * for each.
     */
    public final int variant;

    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    public AppBarToolbarBinding(
            @NonNull AppBarLayout rootView,
            @NonNull Toolbar toolbar,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Every variant shares the same root view.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public static AppBarToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not an AppBarLayout throws
            // ClassCastException rather than being reported as a missing view.
            AppBarLayout appBar = (AppBarLayout) rootView;
            id = R.id.collapsing_toolbar;
            // Checked for presence only; the result is dropped, so the binding has no
            // collapsing-toolbar field.
            if ((CollapsingToolbarLayout) android.support.v4.media.session.a_2.l(id, rootView) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) android.support.v4.media.session.a_2.l(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarToolbarBinding(appBar, toolbar, 0);
        }
        // Reached only by a break, with id naming the first missing view, for example R.id.toolbar
        // when the collapsing toolbar was found but the toolbar was not.
        ErrorReporter2.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppBarToolbarBinding bindVariantOne(@NonNull View rootView) {
        int id;
        missingId: {
            AppBarLayout appBar = (AppBarLayout) rootView;
            id = R.id.collapsing_toolbar;
            if ((CollapsingToolbarLayout) android.support.v4.media.session.a_2.l(id, rootView) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) android.support.v4.media.session.a_2.l(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarToolbarBinding(appBar, toolbar, 1);
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AppBarToolbarBinding bindVariantTwo(@NonNull View rootView) {
        int id;
        missingId: {
            AppBarLayout appBar = (AppBarLayout) rootView;
            // Uses R.id.collapsingToolbar, not the R.id.collapsing_toolbar that the other two
            // factories require.
            id = R.id.collapsingToolbar;
            if ((CollapsingToolbarLayout) android.support.v4.media.session.a_2.l(id, rootView) == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) android.support.v4.media.session.a_2.l(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            return new AppBarToolbarBinding(appBar, toolbar, 2);
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

}
