/*
 * Chooses which child screen the shopping-lists host shows, according to whether the session is
 * logged in, each time the presenter resumes.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import session.SessionManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.SegmentedShoppingListsHostFragment;

import shoppinglists.SegmentedShoppingListsFragment;
import shoppinglists.ShoppingListsAnonymousFragment;

/**
 * The view is raw here and is cast to SegmentedShoppingListsView and then to
 * SegmentedShoppingListsHostFragment, so only that fragment can host this presenter without a
 * ClassCastException.
 */
public final class SegmentedShoppingListsPresenter extends BasePresenter {
    public final SessionManager session;

    public SegmentedShoppingListsPresenter(SessionManager sessionManager, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        sessionManager.getClass();
        presenterDependencies.getClass();
        this.session = sessionManager;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onResume() {
        showSegment();
    }

    public final void showSegment() {
        // A logged-in session gets a SegmentedShoppingListsFragment and an anonymous one gets a
        // ShoppingListsAnonymousFragment, each under its own tag.
        boolean isLoggedIn = this.session.isLoggedIn();
        if (isLoggedIn) {
            SegmentedShoppingListsView segmentedShoppingListsView = (SegmentedShoppingListsView) this.view;
            // The tag lookup keeps a resume with an unchanged login state from adding the fragment
            // again; when the login state changes, the other tag is not found and its fragment
            // goes to showFragment.
            if (segmentedShoppingListsView != null && ((SegmentedShoppingListsHostFragment) segmentedShoppingListsView).getChildFragmentManager().findFragmentByTag("je.k") == null) {
                ((SegmentedShoppingListsHostFragment) segmentedShoppingListsView).showFragment(new SegmentedShoppingListsFragment(), "je.k");
                return;
            }
            return;
        }
        if (!isLoggedIn) {
            SegmentedShoppingListsView segmentedShoppingListsView2 = (SegmentedShoppingListsView) this.view;
            if (segmentedShoppingListsView2 != null && ((SegmentedShoppingListsHostFragment) segmentedShoppingListsView2).getChildFragmentManager().findFragmentByTag("je.t") == null) {
                ((SegmentedShoppingListsHostFragment) segmentedShoppingListsView2).showFragment(new ShoppingListsAnonymousFragment(), "je.t");
                return;
            }
            return;
        }
        io.sentry.util.k_2.b();
    }
}
