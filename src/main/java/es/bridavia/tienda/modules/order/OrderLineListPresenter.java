/*
 * Shows the lines of one order and lets the user repeat that order into the cart. onViewCreated
 * picks which repository stream to load from the order status, and it shows or hides the footer
 * from isClosed. The two line loads and the repeat request are built as the same pipeline: a
 * repository flow, a start hook, a completion hook, a collector and an error handler. That
 * pipeline is then launched in the presenter's scope. showError switches the view to its reload
 * state and stores the retry that getRetryAction returns afterwards. addProductsToCart adds lines
 * to the cart and tracks the cart id before and after. onCartUpdated restarts the task with the
 * cart on top.
 */
package es.bridavia.tienda.modules.order;

import app.session.model.ClickCallback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import databinding.OrderLineListBinding;

import es.bridavia.tienda.analytics.events.click.RepeatOrderClickEvent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.order.OrderStatus;
import es.bridavia.tienda.modules.order.fragment.OrderLineListFragment;
import es.bridavia.tienda.modules.cart.activity.ShoppingCartActivity;
import es.bridavia.tienda.repository.order.OrderLineRepository;

import analytics.events.OrderEvent;
import analytics.events.SortingMethodEvent;

import app.dialogs.ResultConsumer;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderLineListPresenter extends BasePresenter<OrderLineListView> {

    /**
     * The order's id keys every repository request and every tracked event here, and its status
     * picks which lines are loaded.
     */
    public final Order order;

    /**
     * repeatOrder and addProductsToCart cast this to CartManagerImpl to read its cart, so any
     * other CartDependencies implementation fails there with a ClassCastException.
     */
    public final CartDependencies cartManager;

    public final OrderLineRepository orderRepository;

    /**
     * Mutable: it starts as the constructor's default callback and is replaced by each showError
     * call.
     */
    public Function0 retryAction;

    public OrderLineListPresenter(Order order, CartDependencies cartManager, OrderLineRepository orderRepository, PresenterDependencies dependencies) {
        super(dependencies);

        this.order = order;
        this.cartManager = cartManager;
        this.orderRepository = orderRepository;
        this.retryAction = new ClickCallback(21);
    }

    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    @Override
    public final Function0 getRetryAction() {
        return retryAction;
    }

    @Override
    public final void onViewCreated() {
        // Preparing and Cancelled orders load through loadOrderedLines, which reads
        // getCartForOrder. Every other status loads the prepared lines. For example, a Cancelled
        // order shows its cart lines, while any status that is neither Preparing nor Cancelled
        // shows the prepared list.
        OrderStatus status = this.order.getStatus();
        if (!(status instanceof OrderStatus.Preparing) && !(status instanceof OrderStatus.Cancelled)) {
            loadPreparedLines(this.order);
        } else {
            loadOrderedLines(this.order);
        }

        // The footer is visible only for closed orders. Each branch re-reads the view and
        // null-checks it, so with no attached view nothing changes.
        boolean shouldShow = this.order.isClosed();
        if (shouldShow) {
            OrderLineListView view = (OrderLineListView) this.view;
            if (view != null) {
                ((OrderLineListBinding) ((OrderLineListFragment) view).binding).footer.setVisibility(View.VISIBLE);
            }
        } else if (shouldShow) {
            io.sentry.util.k_2.b();
        } else {
            OrderLineListView view = (OrderLineListView) this.view;
            if (view != null) {
                ((OrderLineListBinding) ((OrderLineListFragment) view).binding).footer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every view step re-reads this.view and checks it for null. With a detached view the UI steps
     * are skipped, but the retry is still stored and the error still reaches handleError.
     */
    public final void showError(ResultException error, Function0 retryAction) {
        OrderLineListView view = (OrderLineListView) this.view;
        if (view != null) {
            ((BaseMvpFragment) view).showReloadView();
        }

        // Stored even without a view, so the next getRetryAction returns this retry instead of the
        // constructor's default.
        this.retryAction = retryAction;

        OrderLineListView contentView = (OrderLineListView) this.view;
        if (contentView != null) {
            ((OrderLineListBinding) ((OrderLineListFragment) contentView).binding).content.setVisibility(View.GONE);
        }

        OrderLineListView buttonView = (OrderLineListView) this.view;
        if (buttonView != null) {
            ((OrderLineListBinding) ((OrderLineListFragment) buttonView).binding).actionButton.setEnabled(false);
        }

        handleError(error);
    }

    /**
     * onStart runs its hook before the repository flow emits, and onCompletion runs its hook once
     * the flow ends, whether normally, by failure or by cancellation. The collector receives each
     * emission together with the order. catchErrors routes failures to the shared errorHandler and
     * to an OrderErrorHandler of kind 1. launchIn returns at once, and results arrive later on the
     * presenter's scope, so they stop when that scope is cancelled.
     */
    public final void loadOrderedLines(Order order) {
        int orderId = order.getId();
        Flow source = orderRepository.getCartForOrder(orderId);
        OrderLineListPresenter$loadOrderedOrderLineList$1 onStart = new OrderLineListPresenter$loadOrderedOrderLineList$1(this, null);
        Flow startedFlow = FlowKt.onStart(source, onStart);
        OrderLineListPresenter$loadOrderedOrderLineList$2 onCompletion = new OrderLineListPresenter$loadOrderedOrderLineList$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        OrderLineListPresenter$loadOrderedOrderLineList$3 collector = new OrderLineListPresenter$loadOrderedOrderLineList$3(order, this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, collector, 6), this.dependencies.errorHandler, new OrderErrorHandler(this, order, 1)), this.scope);
    }

    /**
     * Same pipeline as loadOrderedLines, but it reads the prepared-line stream, its collector does
     * not get the order, and errors go to an OrderErrorHandler of kind 0.
     */
    public final void loadPreparedLines(Order order) {
        int orderId = order.getId();
        Flow source = orderRepository.getPreparedOrderLineList(orderId);
        OrderLineListPresenter$loadPreparedOrderLineList$1 onStart = new OrderLineListPresenter$loadPreparedOrderLineList$1(this, null);
        Flow startedFlow = FlowKt.onStart(source, onStart);
        OrderLineListPresenter$loadPreparedOrderLineList$2 onCompletion = new OrderLineListPresenter$loadPreparedOrderLineList$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        OrderLineListPresenter$loadPreparedOrderLineList$3 collector = new OrderLineListPresenter$loadPreparedOrderLineList$3(this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, collector, 6), this.dependencies.errorHandler, new OrderErrorHandler(this, order, 0)), this.scope);
    }

    public final void repeatOrder() {
        PresenterDependencies dependencies = this.dependencies;

        // The event is tracked before the request starts, so the cart-empty flag reflects the cart
        // before any repeated lines are added.
        dependencies.analytics.track(new OrderEvent(this.order.getId(), ((CartManagerImpl) this.cartManager).cart.isEmpty(), RepeatOrderClickEvent.Source.PRODUCT_LIST_VIEW));

        int orderId = this.order.getId();
        // The fetch follows the same start, completion, collector and error-handler pattern as the
        // line loads, launched without blocking on the presenter's scope.
        Flow source = orderRepository.getOrderLineListToRepeatOrder(orderId);

        OrderLineListPresenter$onRepeatOrderButtonClicked$1 onStart = new OrderLineListPresenter$onRepeatOrderButtonClicked$1(this, null);
        Flow startedFlow = FlowKt.onStart(source, onStart);
        OrderLineListPresenter$onRepeatOrderButtonClicked$2 onCompletion = new OrderLineListPresenter$onRepeatOrderButtonClicked$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        OrderLineListPresenter$onRepeatOrderButtonClicked$3 collector = new OrderLineListPresenter$onRepeatOrderButtonClicked$3(this, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, collector, 6), dependencies.errorHandler, new ResultConsumer(this, 20)), this.scope);
    }

    public final void addProductsToCart(List orderLines) {
        CartManagerImpl cartManager = (CartManagerImpl) this.cartManager;
        // The cart id must be read before addProducts so the event can carry both the old and the
        // new id. Read after, it would log the post-add id twice.
        String previousListId = cartManager.cart.getId();
        cartManager.addProducts(orderLines);
        this.dependencies.analytics.track(new SortingMethodEvent(this.order.getId(), previousListId, cartManager.cart.getId()));
        OrderLineListView view = (OrderLineListView) this.view;
        // The follow-up call needs the fragment's context and child fragment manager, so it runs
        // only while a view is attached.
        if (view != null) {
            Fragment fragment = (OrderLineListFragment) view;
            Context context = fragment.requireContext();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            com.bumptech.glide.g_2.l0(context, childFragmentManager);
        }
    }

    /** The repeat button of the line list. */
    public final void onRepeatOrderButtonClicked() {
        repeatOrder();
    }

    /** The cart-updated dialog was acknowledged: the cart opens over the home screen. */
    public final void onCartUpdated() {
        OrderLineListView view = (OrderLineListView) this.view;
        if (view != null) {
            Context context = ((OrderLineListFragment) view).requireContext();
            Intent home = com.android.volley.toolbox.f_2.p(context, null, false, 14);
            // NEW_TASK with CLEAR_TASK discards the existing task. startActivities then puts this
            // first intent at the bottom and the cart activity above it, so leaving the cart lands
            // on this first intent.
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivities(new Intent[]{home, new Intent(context, ShoppingCartActivity.class)});
        }
    }
}
