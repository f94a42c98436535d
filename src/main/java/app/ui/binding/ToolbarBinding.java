/*
 * One binding class shared by app bar, tab, web and countdown layouts. layoutType records which
 * layout it wraps, and three loosely typed slots hold that layout's child views; what each slot
 * means depends on the constructor or bind method that filled it. bindCollapsingToolbar and
 * bindSearchToolbar either build a type 8 or 9 binding or report the first missing ID and return
 * null, and bind chooses between them. getRoot narrows the root by type, while several named
 * getters search under the root by ID instead of reading a slot.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import android.support.v4.media.session.a_2;
import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.CountdownView;
import es.bridavia.tienda.common.view.widgets.input.SearchView;
import es.bridavia.tienda.common.view.widgets.loading.LoadingView;
import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsView;

public final class ToolbarBinding implements ViewBinding {
    // Selects which layout this shared binding class wraps
    public final int layoutType;
    /**
     * The first child: the app bar itself for types 8 and 9, the tab frame for 4, the WebView for
     * 5 and the first kept text for 10.
     */
    public final View firstView;
    /**
     * Declared as Object because type 4 keeps a nested ToolbarBinding here; for types 8 and 9 it
     * is the collapsing toolbar or search view.
     */
    public final Object secondView;
    /**
     * Declared as Object because type 5 keeps a nested LoginBinding here; for types 8 and 9 it is
     * the Toolbar, and for type 4 the TabLayout.
     */
    public final Object thirdView;
    /**
     * Holds the same ViewGroup as root; getRoot narrows it by type.
     */
    public final ViewGroup rootView;
    /** The root under the name the Java callers read it by (the app bar of types 8 and 9). */
    public final ViewGroup root;

    /**
     * Fills every slot directly. For types 8 and 9 the app bar is both root and first view, so
     * getTabContainer returns the app bar for them.
     */
    public ToolbarBinding(ViewGroup viewGroup, View view, View view2, Object obj, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = viewGroup;
        this.root = viewGroup;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = obj;
    }

    /** A bare toolbar (the web pages' one, found again by getToolbar): the toolbar is root, first view and second view. */
    public ToolbarBinding(int layoutType, Toolbar toolbar, View view) {
        // Passes null as the third slot, so getTabLayout and getTvTown return null for a binding
        // built here.
        this(toolbar, toolbar, view, null, layoutType);
    }

    public static ToolbarBinding bindCollapsingToolbar(View view) {
        // The cast comes before any check, so a root that is not an AppBarLayout throws
        // ClassCastException instead of being reported.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        // missingId is set before each lookup, so the report names the first ID that came back
        // null.
        int missingId = R.id.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) a_2.l(R.id.collapsingToolbar, view);
        if (collapsingToolbarLayout != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) a_2.l(R.id.toolbar, view);
            if (toolbar != null) {
                // Builds type 8: the app bar as root and first view, the collapsing layout second
                // and the toolbar third.
                return new ToolbarBinding(appBarLayout, appBarLayout, collapsingToolbarLayout, toolbar, 8);
            }
        }
        // Reports instead of throwing, so callers get null when either view is missing and must
        // check for it.
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    public static ToolbarBinding bindSearchToolbar(View view) {
        // As in bindCollapsingToolbar, a root that is not an AppBarLayout throws here rather than
        // being reported.
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int missingId = R.id.floatingSearchView;
        SearchView searchView = (SearchView) a_2.l(R.id.floatingSearchView, view);
        if (searchView != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) a_2.l(R.id.toolbar, view);
            if (toolbar != null) {
                // Builds type 9, with the search view in the second slot where type 8 has the
                // collapsing layout.
                return new ToolbarBinding(appBarLayout, appBarLayout, searchView, toolbar, 9);
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final View getRoot() {
        // A Toolbar root, as the bare-toolbar constructor makes, returns before the switch, so its
        // layoutType never reaches a cast that would fail.
        if (this.rootView instanceof Toolbar) {
            return this.rootView;
        }
        // Each case casts to the container class of that layout. Any type outside 0 to 11 reaches
        // default and is cast to ShoppingListSuggestionsView.
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            case 6:
                return (CardView) this.rootView;
            case 7:
                return (CardView) this.rootView;
            case 8:
                return (AppBarLayout) this.rootView;
            case 9:
                return (AppBarLayout) this.rootView;
            case 10:
                return (CountdownView) this.rootView;
            case 11:
                return (LinearLayout) this.rootView;
            default:
                return (ShoppingListSuggestionsView) this.rootView;
        }
    }

    /**
     * Type 10 is fixed here. The first, third and fifth text views fill the first, second and
     * third slots, in that order.
     */
    public ToolbarBinding(CountdownView countdownView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.layoutType = 10;
        this.rootView = countdownView;
        this.root = countdownView;
        this.firstView = textView;
        this.secondView = textView3;
        this.thirdView = textView5;
    }

    /**
     * Type 4 tab layout: the frame fills the first slot (getTabContainer), the nested toolbar
     * binding the second (getContent) and the tabs the third (getTabLayout, getHeaderView).
     */
    public ToolbarBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, FrameLayout frameLayout, TabLayout tabLayout) {
        this.layoutType = 4;
        this.rootView = linearLayout;
        this.root = linearLayout;
        this.secondView = toolbarBinding;
        this.firstView = frameLayout;
        this.thirdView = tabLayout;
    }

    /**
     * Type 5 web layout: the WebView is first, the loading view second and a nested LoginBinding
     * third. Getters that cast the third slot to View therefore throw for this type.
     */
    public ToolbarBinding(LinearLayout linearLayout, LoadingView loadingView, LoginBinding loginBinding, WebView webView) {
        this.layoutType = 5;
        this.rootView = linearLayout;
        this.root = linearLayout;
        this.secondView = loadingView;
        this.thirdView = loginBinding;
        this.firstView = webView;
    }

    /** Binds an included app bar: the search one when it holds the search view, else the collapsing one. */
    public static ToolbarBinding bind(View view) {
        // Chooses by whether floatingSearchView exists anywhere under the root. Without it the
        // collapsing binding is tried, which reports collapsingToolbar as missing if that is
        // absent too.
        if (view.findViewById(R.id.floatingSearchView) != null) {
            return bindSearchToolbar(view);
        }
        return bindCollapsingToolbar(view);
    }

    // The names the code reads this binding's views by. Those that a layout type holds come from
    // its fields; the others are the views of that name under the root.

    public Toolbar getToolbar() {
        // Searches under the root on every call, so it works for any type whose layout contains
        // the toolbar ID and returns null otherwise. For a bare Toolbar root, findViewById also
        // checks the root itself.
        return (Toolbar) rootView.findViewById(R.id.toolbar);
    }

    public View getCollapsingToolbar() {
        return rootView.findViewById(R.id.collapsingToolbar);
    }

    /**
     * Looks up the same ID as getSearchView, so both return the same view.
     */
    public View getSearchBar() {
        return rootView.findViewById(R.id.floatingSearchView);
    }

    public View getSearchView() {
        return rootView.findViewById(R.id.floatingSearchView);
    }

    /** The tabs' app bar binding (type 4), else the search view. */
    public Object getContent() {
        // For type 4 the result is the nested binding rather than a view, which is why the return
        // type is Object.
        return layoutType == 4 ? secondView : rootView.findViewById(R.id.floatingSearchView);
    }

    /** The tabs (type 4), else the toolbar. */
    public View getHeaderView() {
        return layoutType == 4 ? (View) thirdView : rootView.findViewById(R.id.toolbar);
    }

    /**
     * Casts the third slot, so for types 8 and 9 this returns the Toolbar, and for type 5 it
     * throws on the nested LoginBinding.
     */
    public View getTabLayout() {
        return (View) thirdView;
    }

    /**
     * Returns the first slot, which for types 8 and 9 is the app bar itself.
     */
    public View getTabContainer() {
        return firstView;
    }

    /** dialog_confirm_town_new (type 1): the buttons and the town. */
    public View getBtnNegative() {
        return firstView;
    }

    /**
     * Casts the second slot, so it throws ClassCastException for type 4, where that slot holds a
     * ToolbarBinding.
     */
    public View getBtnPositive() {
        return (View) secondView;
    }

    public Object getTvTown() {
        return thirdView;
    }
}
