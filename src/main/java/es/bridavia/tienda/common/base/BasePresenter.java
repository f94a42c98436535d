package es.bridavia.tienda.common.base;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.fragment.app.Fragment;

import analytics.ClickEvent2;

import app.session.model.ClickCallback;

import es.bridavia.tienda.bus.Topic;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManager;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig;
import es.bridavia.tienda.modules.cart.CartBannerPresenter;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import app.bus.EventBus;

import analytics.events.AnalyticsEvent;

import io.sentry.util.k_2;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import org.slf4j.helpers.i;

import analytics.events2.ScreenViewEvent;
import kotlin.collections.CollectionsKt;

/**
 * Base for presenters bound to a Fragment between attach and detach. The view is null outside that
 * window, so every UI call checks it first.
 */
public abstract class BasePresenter<V> {
    public final ClickCallback callback;
    public final PresenterDependencies dependencies;
    public final List lifecycleTopics;
    public final CoroutineScope scope;
    public final List staticTopics;
    public V view;

    /** The dependencies under the name the callers read the tracker by (presenter.analytics.tracker). */
    public final PresenterDependencies analytics;

    public BasePresenter(PresenterDependencies presenterDependencies) {
        this.dependencies = presenterDependencies;
        this.analytics = presenterDependencies;
        CoroutineScope scope = presenterDependencies.scope;
        this.scope = scope;
        this.callback = new ClickCallback(21);
        // Static topics are subscribed on every attach, whatever the remote config says.
        this.staticTopics = CollectionsKt.listOf(new Pair[]{new Pair<>(Topic.DEPRECATED_VERSION, new BasePresenter$staticTopicList$1(0, this, BasePresenter.class, "showDeprecatedVersionDialog", "showDeprecatedVersionDialog()V", 0)), new Pair<>(Topic.UNAUTHORIZED_USER, new BasePresenter$staticTopicList$2(0, this, BasePresenter.class, "showUnauthorizedUserDialog", "showUnauthorizedUserDialog()V", 0))});
        // Lifecycle topics are subscribed in attach when LifecycleScopedEventBusSubscription is
        // off, and in subscribeLifecycleTopics when it is on. The two methods check opposite
        // values of the flag.
        this.lifecycleTopics = i.y(new Pair<>(Topic.WAREHOUSE_CHANGED, new BasePresenter$lifecycleTopicList$1(0, this, BasePresenter.class, "showWarehouseChangedDialog", "showWarehouseChangedDialog()V", 0)));
    }

    public final void attach(BaseView baseView) {
        // The view must be a Fragment, or this cast throws. The later BaseView casts rely on the
        // Fragment also implementing BaseView.
        this.view = (V) baseView;
        for (Pair pair : (List<Pair>) this.staticTopics) {
            this.dependencies.sessionStore.subscribe(this, (Topic) pair.getFirst(), (Function0) pair.getSecond());
        }
        if (!((UnleashRemoteConfigManager) this.dependencies.remoteConfig).isBooleanEnabled(BooleanRemoteConfig.LifecycleScopedEventBusSubscription)) {
            for (Pair pair2 : (List<Pair>) this.lifecycleTopics) {
                this.dependencies.sessionStore.subscribe(this, (Topic) pair2.getFirst(), (Function0) pair2.getSecond());
            }
        }
        attach();
        onViewAttached();
        onAttach();
    }

    /** The same hook again, under the name the edit-order floating presenter overrides. */
    public void onAttach() {
    }

    /** Runs at the end of attach(BaseView), once the view is set and the topics subscribed. */
    public void attach() {
    }

    /** The same hook as attach(), under the name several presenters override. */
    public void onViewAttached() {
    }

    /**
     * Runs once the fragment's views are set up and the presenter is attached: each presenter
     * starts its screen in one of these hooks.
     */
    public void initialize() {
        onLoad();
        onViewCreated();
        loadData();
        loadInitialProducts();
        onStart();
        start();
        initViews();
    }

    /** The same as initialize, under the name BaseMvpFragment calls. */
    public void onViewReady() {
        initialize();
    }

    public void onLoad() {
    }

    /** The hook of the presenters that start loading once the views exist (the search-to-add screen's suggestions). */
    public void initViews() {
    }

    public void onViewCreated() {
    }

    public void loadData() {
    }

    public void loadInitialProducts() {
    }

    public void onStart() {
    }

    /** What the reload button runs; null when the screen has nothing to reload. */
    public Function0 getReloadListener() {
        return getOnReloadButtonListener();
    }

    public Function0 getOnReloadButtonListener() {
        return getReloadAction();
    }

    /** The reload action under the name the lists and my-regulars presenters give it. */
    public Function0 getReloadAction() {
        return getRetryAction();
    }

    /** The reload action under the name the order detail, user and invoice presenters give it. */
    public Function0 getRetryAction() {
        return getDocumentLoader();
    }

    /** The reload action under the name the modify-invoice presenter gives it. */
    public Function0 getDocumentLoader() {
        return getReloadButtonListener();
    }

    /** The reload action under the name the order edition's category screens give it. */
    public Function0 getReloadButtonListener() {
        return createOnRetry();
    }

    /** The reload action under the name the payment incidence presenter gives it. */
    public Function0 createOnRetry() {
        return null;
    }

    /** The view is resumed (after the lifecycle topics are subscribed). */
    public void onResume() {
    }

    /** A hook for the presenters that say they start nothing when created (the create-list screen). */
    public void onCreate() {
    }

    /** The reload button was tapped: hides the reload view and loads the screen again. */
    public void reloadInvoked() {
        if (this.view != null) {
            ((BaseView) this.view).hideReloadView();
        }
        Function0 listener = getReloadListener();
        if (listener != null) {
            listener.invoke();
        }
    }

    /** The same as reloadInvoked, under the name BaseMvpFragment calls. */
    public void retry() {
        reloadInvoked();
    }

    /** The user accepted to update the app from the deprecated-version dialog. */
    public void proceedUpdateInvoked() {
        if (this.view != null) {
            ((BaseView) this.view).checkForUpdates();
        }
    }

    /** The session is no longer valid: the user goes back to the main screen. */
    public void onUnauthorizedUserAcknowledged() {
        if (this.view != null) {
            ((BaseView) this.view).navigateToHome();
        }
    }

    /** The shop serving the postal code changed: the user goes back to the main screen. */
    public void warehouseChangedAcknowledged() {
        if (this.view != null) {
            ((BaseView) this.view).navigateToHome();
        }
    }

    public void showDeprecatedVersionDialog() {
        if (this.view != null) {
            ((BaseView) this.view).showDeprecatedVersionDialog();
        }
    }

    public void showUnauthorizedUserDialog() {
        if (this.view != null) {
            ((BaseView) this.view).showUnauthorizedUserDialog();
        }
    }

    public void showWarehouseChangedDialog() {
        if (this.view != null) {
            ((BaseView) this.view).showWarehouseChangedDialog();
        }
    }

    public CartDependencies cartManager() {
        return this.dependencies.cartManager;
    }

    /** The serving warehouse changed and the user went on: the old warehouse's cart is emptied. */
    public void deleteWarehouseCart() {
        this.dependencies.cartManager.resetCart();
    }

    /**
     * Unsubscribes by removing the entry keyed by this presenter's toString() from every topic's
     * map. Overriding toString changes which entry is removed.
     */
    public void detach() {
        this.view = null;
        EventBus sessionStore = this.dependencies.sessionStore;
        String release = toString();

        // Iteration and removal happen while holding the subscribers map's monitor.
        synchronized (sessionStore.subscribers) {
            Iterator it = sessionStore.subscribers.entrySet().iterator();
            while (it.hasNext()) {
                ((LinkedHashMap) ((Map.Entry) it.next()).getValue()).remove(release);
            }
        }
    }

    public Function0 getCallback() {
        return this.callback;
    }

    /**
     * Does nothing by default. saveState returns null unless a subclass overrides it.
     */
    public void restoreState(Serializable serializable) {
    }

    public Serializable saveState() {
        return getState();
    }

    /** The state to keep, under the name the invoice presenters give it; null by default. */
    public Serializable getState() {
        return null;
    }

    /**
     * Must be called separately from attach. With the flag off, attach has already subscribed
     * these topics, so this does nothing.
     */
    public void subscribeLifecycleTopics() {
        if (((UnleashRemoteConfigManager) this.dependencies.remoteConfig).isBooleanEnabled(BooleanRemoteConfig.LifecycleScopedEventBusSubscription)) {
            for (Pair pair : (List<Pair>) this.lifecycleTopics) {
                this.dependencies.sessionStore.subscribe(this, (Topic) pair.getFirst(), (Function0) pair.getSecond());
            }
        }
    }

    public void start() {
    }

    public final boolean showNoConnectionIfOffline() {
        ConnectivityManager connectivityManager = this.dependencies.connectivity.connectivityManager;
        // Having no active network at all counts as offline.
        if (connectivityManager.getActiveNetwork() != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Online when capabilities are unknown, or with validated internet over wifi, VPN, cellular or ethernet
            if (networkCapabilities == null || networkCapabilities.hasCapability(12) && networkCapabilities.hasCapability(16) && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                return false;
            }
        }
        // The offline event is tracked even when no view is attached.
        this.dependencies.apiClient.track(new ScreenViewEvent(9));
        Fragment fragment = (Fragment) this.view;
        if (fragment != null) {
            ((BaseView) fragment).showNoConnection();
        }
        return true;
    }

    /**
     * Only CartBannerPresenter counts as the cart screen unless a subclass overrides this.
     */
    public boolean isCartScreen() {
        return this instanceof CartBannerPresenter;
    }

    /**
     * Each known cart failure is tracked first and then shown if a view is attached. Any other
     * subtype reaches k_2.b().
     */
    public final void handleCartResult(CartManager.CartResultException cartManager_CartResultException) {
        if (cartManager_CartResultException instanceof CartManager.CartResultException.ProductLimitExceed) {
            CartManager.CartResultException.ProductLimitExceed productLimitExceed = (CartManager.CartResultException.ProductLimitExceed) cartManager_CartResultException;
            this.dependencies.apiClient.track(new AnalyticsEvent(productLimitExceed.getProduct()));
            Fragment fragment = (Fragment) this.view;
            if (fragment != null) {
                ((BaseView) fragment).showProductLimitExceeded();
                return;
            }
            return;
        }
        if (cartManager_CartResultException instanceof CartManager.CartResultException.WaterLimitExceed) {
            // The maximum is read when the failure happens, so a remote config change applies to
            // the next error.
            double d = ((UnleashRemoteConfigManager) this.dependencies.remoteConfig).getDouble(DoubleRemoteConfig.MaximumWaterLitersForCartOrder);
            this.dependencies.apiClient.track(new ScreenViewEvent(24));
            Fragment fragment2 = (Fragment) this.view;
            if (fragment2 != null) {
                ((BaseView) fragment2).showWaterLimitExceeded(d, ((CartManager.CartResultException.WaterLimitExceed) cartManager_CartResultException).getWaterLiters());
                return;
            }
            return;
        }
        if (cartManager_CartResultException instanceof CartManager.CartResultException.BlinkingProductAdded) {
            CartManager.CartResultException.BlinkingProductAdded blinkingProductAdded = (CartManager.CartResultException.BlinkingProductAdded) cartManager_CartResultException;
            ClickEvent2 clickEvent2 = new ClickEvent2(blinkingProductAdded.getProductId(), blinkingProductAdded.getOrderDate());
            this.dependencies.apiClient.track(clickEvent2);
            Fragment fragment3 = (Fragment) this.view;
            if (fragment3 != null) {
                ((BaseView) fragment3).showBlinkingProductAdded();
                return;
            }
            return;
        }
        k_2.b();
    }

    /**
     * Bad requests show the error details when present. Every other error shows only the mapped
     * user message.
     */
    public final void handleError(ResultException resultException) {
        String userMessage = this.dependencies.preferences.toUserMessage(resultException);
        ResultError resultError = resultException.getResultError();
        String detailedMessage = userMessage;
        if (resultError != null) {
            String joinDetails = resultError.joinDetails();
            detailedMessage = userMessage;
            if (joinDetails != null) {
                detailedMessage = joinDetails;
            }
        }
        boolean isBadRequest = resultException instanceof ResultException.BadRequest;
        if (isBadRequest) {
            Fragment fragment = (Fragment) this.view;
            if (fragment != null) {
                ((BaseView) fragment).showError(detailedMessage);
                return;
            }
            return;
        }
        if (isBadRequest) {
            k_2.b();
            return;
        }
        Fragment fragment2 = (Fragment) this.view;
        if (fragment2 != null) {
            ((BaseView) fragment2).showError(userMessage);
        }
    }
}
