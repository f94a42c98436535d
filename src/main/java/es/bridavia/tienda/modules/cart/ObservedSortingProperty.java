/*
 * Kotlin observable-property delegate whose afterChange hook reacts to a new value on behalf of
 * one of two presenters, chosen by type. Type 0 holds a cart SortingMethod: a different method is
 * saved into the user session, the cart presenter re-sorts its lines and the view's list is
 * refreshed. Any other type holds a Boolean for the home presenter: a change clears the shown
 * sections and loads them again. Assigning the value already held does nothing in either case.
 */
package es.bridavia.tienda.modules.cart;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.modules.main.home.HomePresenter;
import es.bridavia.tienda.modules.main.home.HomeView;
import es.bridavia.tienda.modules.main.fragment.HomeFragment;

import kotlin.collections.EmptyList;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import session.SessionManager;
import app.session.UserSessionStore;
import app.session.model.UserSession;

public final class ObservedSortingProperty extends ObservableProperty {
    public final int type;
    public final BasePresenter presenter;

    public ObservedSortingProperty(Object initialValue, BasePresenter presenter, int type) {
        super(initialValue);
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final void afterChange(KProperty property, Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                SortingMethod sortingMethod = (SortingMethod) obj2;
                // Compared by reference, so setting the current method again skips the save and
                // the re-sort.
                if (((SortingMethod) obj) != sortingMethod) {
                    CartPresenter cartPresenter = (CartPresenter) this.presenter;
                    SessionManager sessionManager = cartPresenter.sessionManager;
                    UserSessionStore store = sessionManager.store;
                    // The session is loaded, copied with the new method and persisted before the
                    // lines are re-sorted, so the stored choice matches what is shown.
                    store.persistSession(store.loadSession().withSortingMethod(sortingMethod));
                    cartPresenter.updateOrderLines();
                    CartView cartView = (CartView) cartPresenter.view;
                    if (cartView != null) {
                        cartView.refreshList();
                    }
                    break;
                }
                break;
            default:
                HomePresenter homePresenter = (HomePresenter) this.presenter;
                boolean zBooleanValue = (Boolean) obj2;
                // Example: false to true clears the home sections to an empty list and then
                // loadSections fetches them again; true to true does nothing.
                if (((Boolean) obj).booleanValue() != zBooleanValue) {
                    HomeView homeView = (HomeView) homePresenter.view;
                    if (homeView != null) {
                        ((HomeFragment) homeView).showSections(EmptyList.INSTANCE);
                    }
                    homePresenter.loadSections();
                    break;
                }
                break;
        }
    }
}
