/*
 * Loads the logged-in user's GarvaNix product list for the current cart and shows it sorted,
 * keeping the sorting method in the stored user session so that a new presenter starts from it.
 * The constructor reads the saved method, and changeSortingMethod tracks, saves and applies a new
 * one before calling showItems. showItems builds renderables from items, the cart state and the
 * method: with no search text it puts a sorting row first, otherwise it uses the search-aware
 * builder. Loading runs as a flow in the presenter's scope, started by onResume and onLoginResult,
 * and several public aliases forward to deleteProduct and the other single implementations.
 */
package es.bridavia.tienda.modules.main.garvanix;

import app.session.UserSessionStore;

import callbacks.DefaultDayCallback;

import app.dialogs.ResultConsumer;

import session.SessionManager;

import app.session.model.UserSession;

import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.main.GarvaNixListRepositoryImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import garvanix.GarvaNixRenderables;

import analytics.ClickEvent2;

import analytics.events.FlowEvent2;
import analytics.events.SortingMethodEvent;

import analytics.events2.ScreenViewEvent;

import app.cart.item.SortingRenderable;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

public final class GarvaNixPresenter extends BasePresenter<GarvaNixView> {
    public final String searchText;
    public final CartDependencies cartManager;
    public final SessionManager session;
    public final GarvaNixListRepositoryImpl repository;
    /**
     * A function reference bound to this presenter under the name reloadContent; getReloadAction
     * casts it to Function0, so the reference object must implement that interface.
     */
    public final KFunction reloadAction;
    public final GarvaNixRenderables listBuilder;
    /**
     * Raw list that starts as Kotlin's EmptyList, so showItems works before the first load.
     */
    public List items;
    /**
     * Starts from the value saved in the stored session and is replaced by changeSortingMethod,
     * which also saves it.
     */
    public SortingMethod sortingMethod;

    public GarvaNixPresenter(SessionManager sessionManager, PresenterDependencies presenterDependencies, CartDependencies cartDependencies, GarvaNixListRepositoryImpl garvaNixListRepositoryImpl, String str) {
        super(presenterDependencies);
        // Each getClass call throws NullPointerException on a null argument; str is not checked
        // here, but showItems calls length() on it, so a null search text fails there.
        sessionManager.getClass();
        cartDependencies.getClass();
        garvaNixListRepositoryImpl.getClass();
        presenterDependencies.getClass();
        this.searchText = str;
        this.cartManager = cartDependencies;
        this.session = sessionManager;
        this.repository = garvaNixListRepositoryImpl;
        this.reloadAction = new GarvaNixListPresenter$onReloadButtonListener$1(0, this, GarvaNixPresenter.class, "reloadContent", "reloadContent()V", 0);
        this.listBuilder = new GarvaNixRenderables();
        this.items = EmptyList.INSTANCE;
        // Read once at construction: a method saved later by another presenter is not seen here
        // until this presenter is recreated.
        this.sortingMethod = sessionManager.store.loadSession().getGarvaNixSortingMethod();
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final CartDependencies cartManager() {
        return this.cartManager;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getReloadAction() {
        return (Function0) this.reloadAction;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onResume() {
        // Every resume tracks the screen view and reloads the list.
        this.dependencies.analytics.track(new ScreenViewEvent(7));
        loadGarvaNix();
    }

    public final void showItems() {
        // On an empty list the loading view is hidden and the empty view shown, and the method
        // still builds and hands the view a list.
        if (this.items.isEmpty()) {
            GarvaNixView garvaNixView = (GarvaNixView) this.view;
            if (garvaNixView != null) {
                ((BaseMvpFragment) garvaNixView).hideLoadingView();
            }
            GarvaNixView garvaNixView2 = (GarvaNixView) this.view;
            if (garvaNixView2 != null) {
                garvaNixView2.showEmptyView();
            }
        }
        String str = this.searchText;
        // 1 when there is no search text, 0 otherwise
        int searchMode;
        // For example, "" gives mode 1 (a sorting row, then the products), while any non-empty
        // text gives mode 0 (search-aware builder, no sorting row added here).
        if (str.length() == 0) {
            searchMode = 1;
        } else {
            searchMode = 0;
        }
        CartDependencies cartDependencies = this.cartManager;
        GarvaNixRenderables garvaNixRenderables = this.listBuilder;
        ArrayList list;
        if (searchMode == 1) {
            List items = this.items;
            CartUsed cartUsed = ((CartManagerImpl) cartDependencies).a;
            SortingMethod sortingMethod = this.sortingMethod;
            // These null checks throw NullPointerException for a null builder, item list, cart
            // state or method before anything is built.
            garvaNixRenderables.getClass();
            items.getClass();
            cartUsed.getClass();
            sortingMethod.getClass();
            // Without a search, an item for the sorting method is put before the products
            list = (ArrayList) CollectionsKt.plus((Collection) org.slf4j.helpers.i.y(new SortingRenderable(sortingMethod)), garvaNixRenderables.buildRenderables(items, cartUsed, sortingMethod));
        } else {
            if (searchMode != 0) {
                io.sentry.util.k_2.b();
                return;
            }
            // With search text the list comes only from buildSortedRenderables, which gets the
            // text, the items, the cart state and the method.
            list = garvaNixRenderables.buildSortedRenderables(str, this.items, ((CartManagerImpl) cartDependencies).a, this.sortingMethod);
        }
        GarvaNixView garvaNixView3 = (GarvaNixView) this.view;
        if (garvaNixView3 != null) {
            garvaNixView3.showList(list);
        }
    }

    public final void loadGarvaNix() {
        // Without a logged-in session no request is made; the view's loading is shown and hidden,
        // and onLoginResult triggers the load later.
        if (!this.session.isLoggedIn()) {
            GarvaNixView garvaNixView = (GarvaNixView) this.view;
            if (garvaNixView != null) {
                garvaNixView.showLoading();
            }
            GarvaNixView garvaNixView2 = (GarvaNixView) this.view;
            if (garvaNixView2 != null) {
                garvaNixView2.hideLoading();
                return;
            }
            return;
        }
        // The repository flow is cold: onStart adds a callback that runs before collection,
        // ErrorHandlingFlow adds the result callback, catchErrors routes failures to the error
        // handler and the ResultConsumer, and launchIn starts collecting in the presenter's scope.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(this.repository.getGarvaNixProductList(((CartManagerImpl) this.cartManager).cartId), new GarvaNixListPresenter$getGarvaNixList$1(this, null)), new GarvaNixListPresenter$getGarvaNixList$2(this, null), 6), this.dependencies.errorHandler, new ResultConsumer(this, 16)), this.scope);
    }

    public final void deleteProduct(OrderLine orderLine) {
        orderLine.getClass();
        PresenterDependencies presenterDependencies = this.dependencies;
        // The click is tracked with the GarvaNix source before the delete starts, so it is
        // recorded even when the deletion fails.
        presenterDependencies.analytics.track(new ClickEvent2(EventSource.GarvaNix.INSTANCE.getName(), orderLine));
        // The deletion is keyed by the order line's product id and runs as a flow in the
        // presenter's scope, with its own success callback and error consumer.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(this.repository.deleteMyRegularProduct(orderLine.getProduct().getId()), new GarvaNixListPresenter$onDeleteProductConfirmed$1(this, null), 6), presenterDependencies.errorHandler, new DefaultDayCallback(21)), this.scope);
    }

    public final void showEditProduct(OrderLine orderLine) {
        orderLine.getClass();
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showProductDetail(orderLine);
        }
    }

    public final void showSimilarProducts(OrderLine orderLine) {
        orderLine.getClass();
        // The event carries the SimilarMyProducts source and is tracked before the view navigates,
        // whether or not a view is attached.
        this.dependencies.analytics.track(new FlowEvent2(orderLine, ((CartManagerImpl) this.cartManager).b.getId(), EventSource.SimilarMyProducts.INSTANCE));
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showSimilarProducts(orderLine, ((CartManagerImpl) this.cartManager).a);
        }
    }

    /** The renderers' "more" button: asks to remove the product (showEditProduct). */
    public final void onMoreButtonClicked(OrderLine orderLine) {
        showEditProduct(orderLine);
    }

    /**
     * Alias for showSimilarProducts, called by the list's renderers.
     */
    public final void onSeeSimilarProductListClicked(OrderLine orderLine) {
        showSimilarProducts(orderLine);
    }

    /** The sorting sheet's choice, which it hands on as a Serializable. */
    public final void onSortingMethodSelected(java.io.Serializable sortingMethod) {
        changeSortingMethod((SortingMethod) sortingMethod);
    }

    /** The removal confirmed in the my-regulars dialog (deleteProduct). */
    public final void removeProduct(OrderLine orderLine) {
        deleteProduct(orderLine);
    }

    /** The removal confirmed in the view's dialog (deleteProduct). */
    public final void removeProductAt(OrderLine orderLine) {
        deleteProduct(orderLine);
    }

    /**
     * The steps run in order: track, save to the session, set the field, then re-render, so
     * showItems already sees the new method.
     */
    public final void changeSortingMethod(SortingMethod sortingMethod) {
        sortingMethod.getClass();
        EventSource.GarvaNix garvaNixSource = EventSource.GarvaNix.INSTANCE;
        this.dependencies.analytics.track(new SortingMethodEvent(sortingMethod));
        SessionManager sessionManager = this.session;
        sessionManager.getClass();
        UserSessionStore userSessionStore = sessionManager.store;
        // Read-modify-write: the current stored session is loaded, given the new method through
        // withGarvaNixSortingMethod, and persisted, so each change reaches the store before the
        // list is redrawn.
        userSessionStore.persistSession(userSessionStore.loadSession().withGarvaNixSortingMethod(sortingMethod));
        this.sortingMethod = sortingMethod;
        showItems();
    }

    // The my-regulars home screen's (GarvaNixHomeFragment) names for the calls above.

    /** Back from the login: the regulars load again. */
    public final void onLoginResult() {
        loadGarvaNix();
    }

    /** The login prompt's button: the login opens (the view's showRetry). */
    public final void onLoginClicked() {
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showRetry();
        }
    }

    /**
     * Another name for deleteProduct, used when a removal is confirmed.
     */
    public final void onRemoveProductConfirmed(OrderLine orderLine) {
        deleteProduct(orderLine);
    }

    /** The sorting row tapped: the picker opens on the current method. */
    public final void onSortingClicked() {
        // The picker receives the current method, which after a restart is the one read from the
        // session.
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showSortingMethodPickerDialog(this.sortingMethod);
        }
    }
}
