/*
 * Drives a GarvaNix list screen whose sorting starts at BY_RELEVANCE and is kept only in this
 * presenter, never stored. onResume tracks a screen view and, for a logged-in session, loads the
 * product list for the current cart from the repository as a flow collected in the presenter's
 * scope. The flow has start and result callbacks and an error consumer, each built around this
 * presenter. showItems turns items, the cart state, searchText and sortingMethod into renderables
 * for the view. The view's actions either call the view back directly or, for removal, run a
 * delete flow, and every view call is skipped while no view is attached.
 */
package es.bridavia.tienda.modules.main.garvanix;

import callbacks.DefaultDayCallback;

import app.dialogs.ResultConsumer;

import session.SessionManager;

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
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;


import garvanix.GarvaNixRenderables;

import analytics.ClickEvent2;

import analytics.events2.ScreenViewEvent;
import kotlinx.coroutines.flow.FlowKt;

public final class EditionGarvaNixPresenter extends BasePresenter<GarvaNixView> {
    public final String searchText;
    public final CartDependencies cartManager;
    public final GarvaNixListRepositoryImpl repository;
    public final SessionManager session;
    public final GarvaNixRenderables listBuilder;
    /**
     * A function reference bound to this presenter under the name reloadContent; getReloadAction
     * casts it to Function0, so the reference object must implement that interface or the cast
     * throws ClassCastException.
     */
    public final KFunction reloadAction;
    /**
     * Raw list that starts as Kotlin's EmptyList, so a showItems call before any load sees an
     * empty list rather than null.
     */
    public List items;
    /**
     * Read by showItems and by the sorting picker; changed only by onSortingMethodSelected and
     * lost when the presenter is recreated.
     */
    public SortingMethod sortingMethod;

    public EditionGarvaNixPresenter(SessionManager sessionManager, PresenterDependencies presenterDependencies, CartDependencies cartDependencies, GarvaNixListRepositoryImpl garvaNixListRepositoryImpl, String str) {
        super(presenterDependencies);
        // Each getClass call is a null check that throws NullPointerException before any field is
        // set; str is not checked and is passed as it is to buildSortedRenderables.
        cartDependencies.getClass();
        garvaNixListRepositoryImpl.getClass();
        sessionManager.getClass();
        presenterDependencies.getClass();
        this.searchText = str;
        this.cartManager = cartDependencies;
        this.repository = garvaNixListRepositoryImpl;
        this.session = sessionManager;
        this.listBuilder = new GarvaNixRenderables();
        this.reloadAction = new EditionGarvaNixListPresenter$onReloadButtonListener$1(0, this, EditionGarvaNixPresenter.class, "reloadContent", "reloadContent()V", 0);
        this.items = EmptyList.INSTANCE;
        this.sortingMethod = SortingMethod.BY_RELEVANCE;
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
        // Tracking and loading run on every resume, so coming back to the screen fetches the list
        // again.
        this.dependencies.analytics.track(new ScreenViewEvent(7));
        loadRecommendations();
    }

    public final void showItems() {
        // On an empty list the empty-state views are shown, and the method still goes on to build
        // and hand the view a list.
        if (this.items.isEmpty()) {
            showEmptyState();
        }
        GarvaNixRenderables garvaNixRenderables = this.listBuilder;
        List list = this.items;
        // The cart manager is cast to CartManagerImpl here and in the other cart reads, so any
        // other CartDependencies implementation throws ClassCastException.
        CartUsed cartUsed = ((CartManagerImpl) this.cartManager).a;
        SortingMethod sortingMethod = this.sortingMethod;
        String str = this.searchText;
        // The builder gets the search text, the items, the cart state and the current method, and
        // returns the ArrayList that showList receives.
        ArrayList list2 = garvaNixRenderables.buildSortedRenderables(str, list, cartUsed, sortingMethod);
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showList(list2);
        }
    }

    public final void loadRecommendations() {
        // Without a logged-in session no request is made; the view's loading calls run in turn and
        // the method returns.
        if (!this.session.isLoggedIn()) {
            GarvaNixView garvaNixView = (GarvaNixView) this.view;
            if (garvaNixView != null) {
                garvaNixView.showLoading();
            }
            GarvaNixView garvaNixView2 = (GarvaNixView) this.view;
            if (garvaNixView2 != null) {
                ((BaseMvpFragment) garvaNixView2).hideLoadingView();
            }
            GarvaNixView garvaNixView3 = (GarvaNixView) this.view;
            if (garvaNixView3 != null) {
                garvaNixView3.hideLoading();
                return;
            }
            return;
        }
        // The repository flow is cold: onStart adds a callback that runs before collection begins,
        // ErrorHandlingFlow adds the result callback, catchErrors sends failures to the
        // dependencies' error handler and the ResultConsumer, and only launchIn starts collecting,
        // in the presenter's scope.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onStart(this.repository.getGarvaNixProductList(((CartManagerImpl) this.cartManager).cartId), new EditionGarvaNixListPresenter$getRecommendationList$1(this, null)), new EditionGarvaNixListPresenter$getRecommendationList$2(this, null), 6), this.dependencies.errorHandler, new ResultConsumer(this, 15)), this.scope);
    }

    public final void deleteProduct(OrderLine orderLine) {
        orderLine.getClass();
        PresenterDependencies presenterDependencies = this.dependencies;
        // The click is tracked with the GarvaNix source before the delete flow starts, so it is
        // recorded even if the deletion later fails.
        presenterDependencies.analytics.track(new ClickEvent2(EventSource.GarvaNix.INSTANCE.getName(), orderLine));
        // The deletion is keyed by the order line's product id, and the flow runs in the
        // presenter's scope with its own success callback and error consumer.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(this.repository.deleteMyRegularProduct(orderLine.getProduct().getId()), new EditionGarvaNixListPresenter$onDeleteProductConfirmed$1(this, null), 6), presenterDependencies.errorHandler, new DefaultDayCallback(20)), this.scope);
    }

    public final void showEmptyState() {
        // Each step reads this.view again and is skipped when no view is attached; the loading
        // view is hidden first, then the error and empty views are shown.
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            ((BaseMvpFragment) garvaNixView).hideLoadingView();
        }
        GarvaNixView garvaNixView2 = (GarvaNixView) this.view;
        if (garvaNixView2 != null) {
            garvaNixView2.showErrorView();
        }
        GarvaNixView garvaNixView3 = (GarvaNixView) this.view;
        if (garvaNixView3 != null) {
            garvaNixView3.showEmptyView();
        }
    }

    /** The renderers' "more" button: asks to remove the product (the view's confirmation dialog). */
    public final void onMoreButtonClicked(OrderLine orderLine) {
        orderLine.getClass();
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showProductDetail(orderLine);
        }
    }

    /** The removal confirmed in the view's dialog. */
    public final void unpublish(OrderLine orderLine) {
        deleteProduct(orderLine);
    }

    /** Opens the similar products of an unpublished one, tracked with the SimilarMyProducts source. */
    public final void onSeeSimilarProductListClicked(OrderLine orderLine) {
        orderLine.getClass();
        // The event is tracked before the view is asked to navigate, and it carries the
        // SimilarMyProducts source.
        this.dependencies.analytics.track(new analytics.events.FlowEvent2(orderLine, ((CartManagerImpl) this.cartManager).b.getId(), EventSource.SimilarMyProducts.INSTANCE));
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showSimilarProducts(orderLine, ((CartManagerImpl) this.cartManager).a);
        }
    }

    /** The sorting item's click: offers the sorting methods with the current one chosen. */
    public final void onSortingClicked() {
        GarvaNixView garvaNixView = (GarvaNixView) this.view;
        if (garvaNixView != null) {
            garvaNixView.showSortingMethodPickerDialog(this.sortingMethod);
        }
    }

    /**
     * The sorting sheet's choice (handed on as a Serializable): tracked, then the list is shown
     * again in that order. It is not saved in the session, which this screen does not read.
     */
    public final void onSortingMethodSelected(java.io.Serializable selected) {
        // A value that is not a SortingMethod fails this cast with ClassCastException; null passes
        // the cast and is stopped by the getClass null check.
        SortingMethod sortingMethod = (SortingMethod) selected;
        sortingMethod.getClass();
        this.dependencies.analytics.track(new analytics.events.SortingMethodEvent(sortingMethod));
        // The field is set before showItems so the rebuilt list uses the new order; nothing is
        // written to the session.
        this.sortingMethod = sortingMethod;
        showItems();
    }
}
