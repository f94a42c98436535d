/*
 * Cart-screen presenter for reviewing an order's lines; it fills the shared cart from one of two
 * sources chosen by its Config. For an edit it fetches the draft cart for the order and, if that
 * fails, falls back to the order itself through ResultHandler; when adding to an ongoing order it
 * uses the merged cart it was given. fetchCart and canAddProduct survive recreation through
 * saveState and restoreState, and onStart weighs fetchCart against the cart's contents to choose
 * between loading again and only re-showing the lines. Cart notifications re-sort the lines except
 * for edition-wide updates.
 */
package es.bridavia.tienda.modules.cart;

import java.io.Serializable;

import app.cart.CartNotification;
import session.SessionManager;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.cart.CartOperation;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.cart.ReviewOrderLinesDataSource;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReviewOrderLinesPresenter extends CartPresenter {
    /**
     * Its subtype, Edit or AddingToOngoingOrder, picks the loading path in getOrderLineList.
     */
    public final ReviewOrderLinesPresenter$Config config;

    /**
     * Cast to CartManagerImpl wherever its cart is read or replaced.
     */
    public final CartDependencies cartManager;

    public final ReviewOrderLinesDataSource repository;
    /**
     * Function reference to getOrderLineList, returned by getReloadListener so that a reload
     * repeats the initial load.
     */
    public final KFunction reloadListener;

    /**
     * True until lines have been loaded; it starts true so that the first onStart loads them.
     */
    public boolean fetchCart;

    /**
     * Set to true by the adding-to-ongoing-order path; otherwise it only changes through restored
     * state.
     */
    public boolean canAddProduct;

    public ReviewOrderLinesPresenter(ReviewOrderLinesPresenter$Config reviewOrderLinesPresenter$Config, CartDependencies cartDependencies, ReviewOrderLinesDataSource reviewOrderLinesDataSource, SessionManager sessionManager, PresenterDependencies presenterDependencies) {
        super(cartDependencies, sessionManager, presenterDependencies);
        this.config = reviewOrderLinesPresenter$Config;
        this.cartManager = cartDependencies;
        this.repository = reviewOrderLinesDataSource;
        this.fetchCart = true;
        this.reloadListener = new ReviewOrderLinesPresenter$onReloadButtonListener$1(0, this, ReviewOrderLinesPresenter.class, "getOrderLineList", "getOrderLineList()V", 0);
    }

    @Override
    public final CartDependencies cartManager() {
        return this.cartManager;
    }

    @Override
    public final Function0 getReloadListener() {
        return (Function0) this.reloadListener;
    }

    @Override
    public final void restoreState(Serializable state) {
        // State of any other type is ignored, leaving both flags as they are.
        ReviewOrderLinesSavedState reviewOrderLinesSavedState = state instanceof ReviewOrderLinesSavedState ? (ReviewOrderLinesSavedState) state : null;
        if (reviewOrderLinesSavedState != null) {
            this.fetchCart = reviewOrderLinesSavedState.getFetchCart();
            this.canAddProduct = reviewOrderLinesSavedState.getCanAddProduct();
        }
    }

    @Override
    public final Serializable saveState() {
        // Both flags are saved so that a recreated screen knows whether lines were already loaded.
        return new ReviewOrderLinesSavedState(this.fetchCart, this.canAddProduct);
    }

    @Override
    public final void onStart() {
        int mode;
        // The cart is fetched again unless it was already loaded and has lines.
        if (!this.fetchCart && !((CartManagerImpl) this.cartManager).cart.getOrderLineList().isEmpty()) {
            mode = 0;
        } else {
            mode = 1;
        }
        // Example: after recreation with fetchCart false and 3 lines in the cart, mode is 0, so
        // the lines are only re-sorted and the menu rebuilt; with fetchCart true, or with an empty
        // cart, they are loaded again.
        if (mode == 1) {
            getOrderLineList();
            return;
        }
        if (mode == 0) {
            ReviewOrderLinesView reviewOrderLinesView = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView != null) {
                ((ReviewOrderLinesPresenter) ((ReviewOrderLinesFragment) reviewOrderLinesView).getPresenter()).updateOrderLines();
            }
            ReviewOrderLinesView reviewOrderLinesView2 = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView2 != null) {
                ((ReviewOrderLinesFragment) reviewOrderLinesView2).requireActivity().invalidateOptionsMenu();
            }
            return;
        }
        io.sentry.util.k_2.b();
    }

    @Override
    public final void setView(CartNotification notification) {
        // The edition-wide update is skipped; every other operation re-sorts through the
        // fragment's presenter.
        if (notification.cartOperation != CartOperation.ALL_PRODUCTS_HAVE_BEEN_UPDATED_BY_EDITION) {
            ReviewOrderLinesView reviewOrderLinesView = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView != null) {
                ((ReviewOrderLinesPresenter) ((ReviewOrderLinesFragment) reviewOrderLinesView).getPresenter()).updateOrderLines();
            }
        }
    }

    public final void getOrderLineList() {
        ReviewOrderLinesPresenter$Config reviewOrderLinesPresenter$Config = this.config;
        // Configs other than Edit and AddingToOngoingOrder stop at the call below with nothing
        // loaded.
        if (!(reviewOrderLinesPresenter$Config instanceof ReviewOrderLinesPresenter$Config.Edit)) {
            if (!(reviewOrderLinesPresenter$Config instanceof ReviewOrderLinesPresenter$Config.AddingToOngoingOrder)) {
                io.sentry.util.k_2.b();
                return;
            }
            Cart mergedCart = ((ReviewOrderLinesPresenter$Config.AddingToOngoingOrder) reviewOrderLinesPresenter$Config).getMergedCart();
            // The flags are set before the cart is replaced, so state saved from here on records
            // the lines as loaded and adding as allowed.
            this.canAddProduct = true;
            this.fetchCart = false;
            ((CartManagerImpl) this.cartManager).cart.replaceWith(mergedCart);
            ReviewOrderLinesView reviewOrderLinesView = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView != null) {
                ((ReviewOrderLinesPresenter) ((ReviewOrderLinesFragment) reviewOrderLinesView).getPresenter()).updateOrderLines();
            }
            ReviewOrderLinesView reviewOrderLinesView2 = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView2 != null) {
                ((ReviewOrderLinesFragment) reviewOrderLinesView2).requireActivity().invalidateOptionsMenu();
            }
            ReviewOrderLinesView reviewOrderLinesView3 = (ReviewOrderLinesView) this.view;
            if (reviewOrderLinesView3 != null) {
                ((ReviewOrderLinesFragment) reviewOrderLinesView3).notifyCartModified(true);
            }
            return;
        }
        // Edit path: the loader stays visible until onCartLoaded or a type-1 ResultHandler hides
        // it.
        ReviewOrderLinesView reviewOrderLinesView4 = (ReviewOrderLinesView) this.view;
        if (reviewOrderLinesView4 != null) {
            ((BaseMvpFragment) reviewOrderLinesView4).showLoadingView();
        }
        int orderId = reviewOrderLinesPresenter$Config.getOrderId();
        // fetchCart is not cleared on this path until onCartLoaded runs, so after a failed load
        // the next onStart tries again.
        Flow flow = this.repository.fetchCartForDraftNew(orderId);
        ReviewOrderLinesPresenter$getOrderLineListFromDraft$1 onCart = new ReviewOrderLinesPresenter$getOrderLineListFromDraft$1(this);
        // A failure goes to a type-0 ResultHandler, which retries from the order itself.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(flow, onCart, 6), this.dependencies.errorLogger, new ResultHandler(this, 0)), this.scope);
    }

    /** The view shows the cart's lines, in the sorting chosen. */
    public final void updateOrderLines() {
        sortLines(((CartManagerImpl) this.cartManager).cart.getOrderLineList());
    }

    /** A line was tapped: its product's detail opens. */
    public final void onOrderLineClick(OrderLine orderLine) {
        onOrderLineClicked(orderLine);
    }

    /** The lines arrived (from the draft, or else from the order): the draft cart holds them and the view shows them. */
    public final void onCartLoaded(Cart cart) {
        // Cleared before the cart is filled, so a later onStart skips the fetch as long as the
        // cart has lines.
        this.fetchCart = false;
        ((CartManagerImpl) this.cartManager).cart.updateFromDraft(cart);
        // With no view attached the cart is still updated, and the lines appear on the next
        // onStart, which now skips the fetch.
        ReviewOrderLinesView reviewOrderLinesView = (ReviewOrderLinesView) this.view;
        if (reviewOrderLinesView != null) {
            ((BaseMvpFragment) reviewOrderLinesView).hideLoadingView();
            updateOrderLines();
            ((ReviewOrderLinesFragment) reviewOrderLinesView).requireActivity().invalidateOptionsMenu();
        }
    }
}
