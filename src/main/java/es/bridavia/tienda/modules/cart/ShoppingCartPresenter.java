/*
 * Drives the shopping cart screen. It reads the cart from cartManager (a CartManagerImpl) and the
 * customer from the session, renders the postal code, line list, total and checkout buttons, and
 * turns taps and dialog results into requests. Each cart request is a Flow from cartRepository
 * wrapped in ErrorHandlingFlow with a result block, passed through FlowExtensions.catchErrors with
 * a CartResultHandler whose kind selects the error rules, and launched in the presenter's scope.
 * The checkout path runs onAddToOngoingOrderClicked, then onCheckoutClicked, then createCheckout;
 * the login and age steps can pause it until a result callback resumes it. UI steps check that the
 * view is non-null and cast it to ShoppingCartFragment.
 */
package es.bridavia.tienda.modules.cart;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventCartMode;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.FlowExtensions;
import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.address.fragment.AddressPickerFragment;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.services.TpvWebViewService;
import es.bridavia.tienda.repository.cart.ShoppingCartDataSource;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import java.util.Collection;

import kotlinx.coroutines.flow.Flow;

import app.ui.binding.FragmentShoppingCartBinding;
import app.ui.binding.TotalEstimatedBinding;
import app.config.RemoteConfigManager;
import events.CartEvent;
import analytics.events.CartScreen;
import analytics.events.CheckoutStartEvent;
import analytics.events.FlowEvent;
import app.price.PriceSpanFormatter;
import androidx.viewbinding.ViewBinding;
import app.cart.CartNotification;
import session.SessionManager;
import tracking.EventTracker;
import analytics.events2.EighteenYearsOldModalViewEvent;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

public final class ShoppingCartPresenter extends CartPresenter {
    public static final int DEFAULT_STATE;
    public final CartDependencies cartManager;
    public final ShoppingCartDataSource cartRepository;
    public final ShoppingListRepository shoppingListRepository;
    public final SessionManager sessionManager;

    static {
        DEFAULT_STATE = 0;
    }

    public ShoppingCartPresenter(CartDependencies cartManager, ShoppingCartDataSource cartRepository, ShoppingListRepository shoppingListRepository, SessionManager sessionManager, PresenterDependencies dependencies) {
        super(cartManager, sessionManager, dependencies);
        // Each getClass() throws NullPointerException for a null argument. The superclass gets
        // cartManager, sessionManager and dependencies, while this class also keeps its own typed
        // references.
        cartManager.getClass();
        cartRepository.getClass();
        shoppingListRepository.getClass();
        sessionManager.getClass();
        dependencies.getClass();
        this.cartManager = cartManager;
        this.cartRepository = cartRepository;
        this.shoppingListRepository = shoppingListRepository;
        this.sessionManager = sessionManager;
    }

    /**
     * Tracks the change and then asks the repository to update the postal code. postalCode is
     * passed on to the result block, and a NotFound failure is routed by CartResultHandler kind 0
     * to the no-service handling instead of handleError.
     */
    public final void onPostalCodeChanged(String source, String postalCode) {
        source.getClass();
        PresenterDependencies dependencies = this.dependencies;
        dependencies.tracker.track(new FlowEvent(source, postalCode, 3));
        Flow flow = cartRepository.updatePostalCode(postalCode);
        ShoppingCartPresenter$onPostalCodeChanged$1 postalCodeBlock = new ShoppingCartPresenter$onPostalCodeChanged$1(this, postalCode, null);
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(flow,
                postalCodeBlock, 6), dependencies.errorHandler, new CartResultHandler(this, 0)), scope);
    }

    public final void onAddToOngoingOrderClicked() {
        CartDependencies cartManager;
        CartDependencies currentManager = cartManager = this.cartManager;
        CartManagerImpl manager = (CartManagerImpl) cartManager;
        int i;
        // An ongoing order with a non-empty cart means merge; otherwise the tap starts a normal
        // checkout. updateCheckoutButton uses the same condition, so the button's label matches
        // the action taken here.
        if (manager.cart.hasOngoingOrder() && !manager.cart.isEmpty2()) {
            i = 1;
        } else {
            i = 0;
        }
        if (i == 1) {
            // When showNoConnectionIfOffline returns true, nothing is sent; a null ongoing order
            // id also ends the tap without a request.
            if (!showNoConnectionIfOffline()) {
                CartManagerImpl ongoingManager = (CartManagerImpl) currentManager;
                Integer ongoingOrderId = ongoingManager.cart.getOngoingOrderId();
                if (ongoingOrderId != null) {
                    int orderId = ongoingOrderId;
                    Cart cart = ongoingManager.cart;
                    Flow mergeFlow = cartRepository.validateMergeCartToOrder(orderId, cart);
                    ShoppingCartPresenter$addProductsToOngoingOrder$1 startBlock = new ShoppingCartPresenter$addProductsToOngoingOrder$1(this,
                            null);
                    // onCompletion wraps onStart, and catchErrors wraps both. As a result the
                    // completion block runs whether the merge succeeds, fails or is cancelled, and
                    // errors then reach catchErrors with CartResultHandler kind 3.
                    Flow startedFlow = FlowKt.onStart(mergeFlow, startBlock);
                    ShoppingCartPresenter$addProductsToOngoingOrder$2 completionBlock = new ShoppingCartPresenter$addProductsToOngoingOrder$2(this,
                            null);
                    Flow completedFlow = FlowKt.onCompletion(startedFlow, completionBlock);
                    ShoppingCartPresenter$addProductsToOngoingOrder$3 resultBlock = new ShoppingCartPresenter$addProductsToOngoingOrder$3(this,
                            null);
                    FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                            resultBlock, 6), dependencies.errorHandler, new CartResultHandler(this, 3)), scope);
                }
            }
            return;
        }
        if (i == 0) {
            onCheckoutClicked();
            return;
        }
        io.sentry.util.k_2.b();
    }

    /**
     * Writes the postal code into the delivery row's text and into its accessibility description.
     * binding.getClass() throws NullPointerException if the fragment's binding is null.
     */
    public final void showPostalCode(String postalCode) {
        CartView2 cartView = (CartView2) view;
        if (cartView != null) {
            ShoppingCartFragment fragment = (ShoppingCartFragment) cartView;
            postalCode.getClass();
            ViewBinding binding = fragment.binding;
            binding.getClass();
            ((FragmentShoppingCartBinding) binding).postalCodeText.setText(postalCode);
            ViewBinding sameBinding = fragment.binding;
            sameBinding.getClass();
            ((FragmentShoppingCartBinding) sameBinding).deliveryLayout.setContentDescription(fragment.getString(R.string.accessibility_delivery_in_postalcode, postalCode));
        }
    }

    /**
     * Called by CartResultHandler kind 1 for the minimum order amount error. It tracks a cart
     * event with the current total, then hands the message to f_2.q0 together with the fragment's
     * context and child fragment manager.
     */
    public final void showMessageDialog(String message) {
        EventTracker tracker = dependencies.tracker;
        Double totalAmount = ((CartManagerImpl) cartManager).cart.getTotalAmount();
        EventCartMode mode = EventCartMode.EDIT;
        tracker.track(new CartEvent(totalAmount));
        CartView2 cartView = (CartView2) view;
        if (cartView != null) {
            Fragment fragment = (ShoppingCartFragment) cartView;
            Context context = fragment.requireContext();
            context.getClass();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            childFragmentManager.getClass();
            com.bumptech.glide.f_2.q0(context, childFragmentManager, message);
        }
    }

    public final void onCheckoutClicked() {
        CartManagerImpl manager = (CartManagerImpl) this.cartManager;
        // Counts the order lines whose product is unpublished, for the start event. For example,
        // three lines with one unpublished give 1, and an empty collection skips the loop and
        // gives 0.
        Iterable iterable = (Iterable) manager.cart.getOrderLineList();
        boolean isCollection = iterable instanceof Collection;
        int unpublishedCount = 0;
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            for (OrderLine line : (Iterable<OrderLine>) iterable) {
                // ++unpublishedCount < 0 can only hold after int overflow, which
                // throwCountOverflow reports by throwing.
                if (!line.getProduct().isPublished() && ++unpublishedCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        PresenterDependencies dependencies = this.dependencies;
        // The start event is tracked before the connectivity check, so it is recorded even when
        // the customer is offline.
        dependencies.tracker.track(new CheckoutStartEvent(manager.cart.getTotalAmount(), manager.cart.getUnavailableLines().size(), manager.cart.getTotalUnits(), manager.cart.getTotalCost(), manager.cart.getId(), unpublishedCount));
        if (!showNoConnectionIfOffline()) {
            // An age-restricted cart does not create the checkout here. The age event is tracked
            // and f_2.o0 receives the context and child fragment manager; createCheckout runs
            // later, through onAgeRestrictionAccepted or onDialogConfirmed.
            boolean requiresAgeVerification = manager.requiresAgeVerification();
            if (!requiresAgeVerification) {
                if (!requiresAgeVerification) {
                    createCheckout();
                    return;
                }
                io.sentry.util.k_2.b();
                return;
            }
            dependencies.tracker.track(new EighteenYearsOldModalViewEvent(manager.cart.getTotalAmount()));
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                Fragment fragment = (ShoppingCartFragment) cartView;
                Context context = fragment.requireContext();
                context.getClass();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                childFragmentManager.getClass();
                com.bumptech.glide.f_2.o0(context, childFragmentManager);
            }
        }
    }

    /**
     * Gives CartPresenter the same CartDependencies that the constructor received.
     */
    @Override
    public final CartDependencies cartManager() {
        return cartManager;
    }

    @Override
    public final void onViewCreated() {
        CartManagerImpl manager;
        // Renders the initial state in this order: tracking, the session postal code, the sorted
        // lines, the formatted total, then the button labels.
        dependencies.tracker.track(new CartEvent((manager = (CartManagerImpl) this.cartManager).cart));
        SessionManager sessionManager = this.sessionManager;
        showPostalCode(sessionManager.store.loadSession().getPostalCode());
        updateHeader();
        CartView2 cartView = (CartView2) view;
        if (cartView != null) {
            double totalAmount = manager.cart.getTotalAmount();
            ShoppingCartFragment fragment = (ShoppingCartFragment) cartView;
            String price = PriceSpanFormatter.formatPriceWithDefaults$default((PriceSpanFormatter) fragment.priceFormatter.getValue(), totalAmount, null, null, 6);
            ViewBinding binding = fragment.binding;
            binding.getClass();
            ((FragmentShoppingCartBinding) binding).totalEstimatedView.setTotalPrice(price);
        }
        updateCheckoutButton();
        // The cart-to-list tooltip check only runs for a logged-in customer. Its errors go to
        // onViewCreated$2 through m_2 rather than catchErrors, so no CartResultHandler is
        // involved.
        if (sessionManager.isLoggedIn()) {
            Flow tooltipFlow = shoppingListRepository.shouldShowCartToListTooltip();
            ShoppingCartPresenter$onViewCreated$1 tooltipBlock = new ShoppingCartPresenter$onViewCreated$1(this, null);
            ErrorHandlingFlow handledFlow = new ErrorHandlingFlow(tooltipFlow, tooltipBlock, 6);
            ShoppingCartPresenter$onViewCreated$2 errorBlock = new ShoppingCartPresenter$onViewCreated$2(3, null);
            FlowKt.launchIn(new kotlinx.coroutines.flow.m_2(handledFlow, errorBlock), scope);
        }
    }

    /** Draws the cart's lines under their sorting header, in the stored order (reloadSortedLines). */
    private void updateHeader() {
        reloadSortedLines();
    }

    @Override
    public final void subscribeLifecycleTopics() {
        // Runs the parent's subscriptions first, then subscribes cartManager to cart changes.
        super.subscribeLifecycleTopics();
        ((CartManagerImpl) cartManager).subscribeCartChanges();
    }

    @Override
    public final void setView(CartNotification notification) {
        // Any cart notification only re-evaluates the checkout buttons; the notification itself is
        // not read.
        updateCheckoutButton();
    }

    public final void updateCheckoutButton() {
        CartManagerImpl manager = (CartManagerImpl) this.cartManager;
        int i;
        if (manager.cart.hasOngoingOrder() && !manager.cart.isEmpty2()) {
            i = 1;
        } else {
            i = 0;
        }
        // With an ongoing order and a non-empty cart, the primary button says add to ongoing order
        // and the secondary button is shown (0 is View.VISIBLE) for a new order. Otherwise the
        // primary button says checkout and the secondary one is hidden with View.GONE (8).
        if (i == 1) {
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                ViewBinding binding = ((ShoppingCartFragment) cartView).binding;
                binding.getClass();
                TotalEstimatedBinding totalBinding = ((FragmentShoppingCartBinding) binding).totalEstimatedView.binding;
                ((LoadingButton) totalBinding.primaryButton).setText(R.string.add_to_ongoing_order_button);
                LoadingButton secondaryButton = (LoadingButton) totalBinding.secondaryButton;
                secondaryButton.setText(R.string.create_new_order_button);
                secondaryButton.setVisibility(0);
                return;
            }
        } else {
            if (i != 0) {
                io.sentry.util.k_2.b();
                return;
            }
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                ViewBinding binding = ((ShoppingCartFragment) cartView).binding;
                binding.getClass();
                TotalEstimatedBinding totalBinding = ((FragmentShoppingCartBinding) binding).totalEstimatedView.binding;
                ((LoadingButton) totalBinding.primaryButton).setText(R.string.action_checkout);
                ((LoadingButton) totalBinding.secondaryButton).setVisibility(8);
            }
        }
    }

    public final void createCheckout() {
        // A guest is sent to login with the CHECKOUT entry point and nothing else happens here;
        // onNavigationResult later calls createCheckout again.
        if (!sessionManager.isLoggedIn()) {
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                ((ShoppingCartFragment) cartView).loginLauncher.launch(LoginEntryPoint.CHECKOUT, null);
            }
            return;
        }
        PresenterDependencies dependencies = this.dependencies;
        RemoteConfigManager remoteConfig = dependencies.remoteConfig;
        BooleanRemoteConfig config = BooleanRemoteConfig.StopTpvServiceOnCreateCheckout;
        // When the StopTpvServiceOnCreateCheckout remote flag is on, e_2.g0 receives the
        // fragment's context before the checkout request starts.
        if (((UnleashRemoteConfigManager) remoteConfig).isBooleanEnabled(config)) {
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                Fragment fragment = (ShoppingCartFragment) cartView;
                boolean running = TpvWebViewService.isRunning;
                Context context = fragment.requireContext();
                context.getClass();
                com.bumptech.glide.e_2.g0(context);
            }
        }
        Cart cart = ((CartManagerImpl) cartManager).cart;
        // The checkout is built from the cart that cartManager holds at this moment.
        Flow checkoutFlow = cartRepository.createCheckoutWithSizeLimit(cart);
        ShoppingCartPresenter$createCheckout$1 startBlock = new ShoppingCartPresenter$createCheckout$1(this, null);
        Flow startedFlow = FlowKt.onStart(checkoutFlow, startBlock);
        ShoppingCartPresenter$createCheckout$2 completionBlock = new ShoppingCartPresenter$createCheckout$2(this, null);
        // Uses the same start, completion and error layering as the merge; failures reach
        // CartResultHandler kind 1.
        Flow completedFlow = FlowKt.onCompletion(startedFlow, completionBlock);
        ShoppingCartPresenter$createCheckout$3 resultBlock = new ShoppingCartPresenter$createCheckout$3(this, null);
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(completedFlow,
                resultBlock, 6), dependencies.errorHandler, new CartResultHandler(this, 1)), scope);
    }

    public final void onClearCartClicked() {
        ((CartManagerImpl) cartManager).clearCart();
        CartView2 cartView = (CartView2) view;
        if (cartView != null) {
            Fragment fragment = (ShoppingCartFragment) cartView;
            Context context = fragment.requireContext();
            context.getClass();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            childFragmentManager.getClass();
            // The cart is cleared through the manager before a_2.J receives the context and child
            // fragment manager.
            android.support.v4.media.session.a_2.J(context, childFragmentManager);
        }
    }

    public final void onAddressClicked(Address address) {
        int addressId = address.getId();
        // Sets the picked address as the default by its id; failures reach CartResultHandler kind
        // 2, which always passes them to handleError.
        Flow addressFlow = cartRepository.setDefaultAddress(addressId);
        ShoppingCartPresenter$onAddressClicked$1 addressBlock = new ShoppingCartPresenter$onAddressClicked$1(this, null);
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(addressFlow,
                addressBlock, 6), dependencies.errorHandler, new CartResultHandler(this, 2)), scope);
    }

    public final void onDeliveryAddressRequested(String postalCode) {
        postalCode.getClass();
        // Tracks the request first, then branches on login. A signed-in customer gets the
        // AddressPickerFragment, shown only when no fragment with its tag exists, so repeated taps
        // open a single picker. For a guest, the child fragment manager and postal code go to
        // h_2.Q.
        dependencies.tracker.track(new CartEvent(CartScreen.CART, 2));
        boolean loggedIn = sessionManager.isLoggedIn();
        if (loggedIn) {
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                Fragment fragment = (ShoppingCartFragment) cartView;
                if (fragment.getChildFragmentManager()
                        .findFragmentByTag("es.bridavia.tienda.modules.address.fragment.AddressPickerFragment") == null) {
                    new AddressPickerFragment()
                            .show(fragment.getChildFragmentManager(),
                            "es.bridavia.tienda.modules.address.fragment.AddressPickerFragment");
                    return;
                }
            }
        } else {
            if (loggedIn) {
                io.sentry.util.k_2.b();
                return;
            }
            CartView2 cartView = (CartView2) view;
            if (cartView != null) {
                FragmentManager childFragmentManager = ((ShoppingCartFragment) cartView).getChildFragmentManager();
                childFragmentManager.getClass();
                com.bumptech.glide.h_2.Q(childFragmentManager, postalCode);
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // What the cart screen, its dialogs and its launchers ask of the presenter.

    /** Set while a checkout is created or the cart is merged into the ongoing order. */
    public boolean loading;

    public final boolean isLoading() {
        return loading;
    }

    /** The presenter's dependencies, as the screen's menu reads them (analytics.tracker). */
    public final PresenterDependencies getAnalytics() {
        return dependencies;
    }

    /** The total bar's main button: the cart goes into the ongoing order, or to a checkout. */
    public final void onPrimaryButtonClicked() {
        // onAddToOngoingOrderClicked falls back to onCheckoutClicked when there is no ongoing
        // order or the cart is empty.
        onAddToOngoingOrderClicked();
    }

    /** The total bar's second button, shown with an ongoing order: a new order instead. */
    public final void onSecondaryButtonClicked() {
        // Goes straight to onCheckoutClicked and skips the ongoing-order check, so a separate
        // checkout starts even while an order is ongoing.
        onCheckoutClicked();
    }

    /** Explains that the total of weighed products is an estimate. */
    public final void onTotalEstimatedInfoClicked() {
        if (view != null) {
            ShoppingCartFragment fragment = (ShoppingCartFragment) (Object) view;
            com.bumptech.glide.f_2.D(fragment.requireContext(), fragment.getChildFragmentManager());
        }
    }

    public final void onOrderLineClick(OrderLine orderLine) {
        openProductDetail(orderLine);
    }

    /** The customer confirmed being of age: the checkout goes on. */
    public final void onAgeRestrictionAccepted() {
        // createCheckout checks login again, so a guest who confirms the age dialog is sent to
        // login first.
        createCheckout();
    }

    /** The age dialog's confirmation, as the screen's dialog callback names it. */
    public final void onDialogConfirmed() {
        onAgeRestrictionAccepted();
    }

    /** The customer did not confirm being of age: the cart stays as it is. */
    public final void onAgeRestrictionRejected() {
    }

    /** The delivery row: an address for a signed-in customer, a postal code for anyone else. */
    public final void changePostalCodeClicked() {
        // Reads the postal code from the stored session on each tap, so the current value is
        // passed even after a change.
        onDeliveryAddressRequested(sessionManager.store.loadSession().getPostalCode());
    }

    /** An address picked in the address picker becomes the default one. */
    public final void setPostalCode(Address address) {
        onAddressClicked(address);
    }

    /** A postal code given in the postal code dialog. */
    public final void onPostalCodeResult(String source, String postalCode) {
        onPostalCodeChanged(source, postalCode);
    }

    /** The postal code dialog was confirmed: the postal code shown is the session's one. */
    public final void onChangePostalCodeConfirmClicked() {
        // Re-reads the session, so the row shows the stored postal code rather than anything typed
        // in the dialog.
        showPostalCode(sessionManager.store.loadSession().getPostalCode());
    }

    /** Back from signing in to check out: the checkout goes on. */
    public final void onNavigationResult(Object result) {
        // The result value is ignored. Because createCheckout checks login again, the login
        // launcher opens once more if the customer is still a guest.
        createCheckout();
    }

    /**
     * Closing the navigation without a result leaves the checkout unstarted.
     */
    public final void onNavigationClosed() {
    }

    /** Back from the product limits after a merge: true when the order was updated. */
    public final void onProductLimitResult(Object updated) {
        // Boolean.TRUE.equals treats null or any non-Boolean result as false, so only an explicit
        // true refetches the cart.
        if (Boolean.TRUE.equals(updated)) {
            ((CartManagerImpl) cartManager).fetchCart();
        }
    }

    /** Back from adding the cart to the ongoing order: the cart was emptied into it. */
    public final void activityResultCallback(Object result) {
        ((CartManagerImpl) cartManager).fetchCart();
    }

    /** The cart was saved as a shopping list. */
    public final void onAddShoppingListResult(Object result) {
    }
}
