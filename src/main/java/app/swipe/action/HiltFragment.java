/*
 * Base fragment that connects an MVP fragment to Hilt. It creates the fragment component on first
 * request, wraps the host context so lookups go through that component, and fills the injected
 * fields once when the fragment attaches. getContext, onGetLayoutInflater and both onAttach
 * overloads all pass through initializeContext, so the wrapper is created once and then reused.
 * inject casts the fragment to ShoppingListDetailFragment and assigns its dependencies from the
 * component's providers, so only that subclass can use it.
 */
package app.swipe.action;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.shoppinglistdetail.ShoppingListDetailFragment;

import app.di.FragmentComponent;
import app.di.DataSourceComponent;

import app.feedback.BottomBarToast;
import app.config.RemoteConfigManager;
import app.imageview.ImageLoader;
import analytics.CompositeAnalyticsTracker;
import cache.ConcurrentMapHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Created on first initializeContext and then reused for the rest of the fragment's life;
     * getContext and the attach check both read it.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    /**
     * Set before any field is assigned, so repeated attach calls skip injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test avoids taking the lock on the usual path, and
        // the locked test keeps two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the fragment has a host context, and before contextAvailable has been set,
        // callers get null rather than an unwrapped context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // sameActivity turns false only when a wrapper already exists and the activity behind it
        // differs from the one now attaching; the call below receives that flag and the message.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        android.support.v4.media.session.a_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapped around this fragment, so views inflated
        // for it resolve through the fragment's component rather than the activity's.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and records contextAvailable, so later calls
        // cannot replace the wrapper with one for another context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // generatedComponentOf just forwards to generatedComponent, which creates the manager on
        // first use.
        ShoppingListDetailMarker shoppingListDetailMarker = (ShoppingListDetailMarker) generatedComponentOf();
        // Casting this means any subclass other than ShoppingListDetailFragment fails here with
        // ClassCastException.
        ShoppingListDetailFragment shoppingListDetailFragment = (ShoppingListDetailFragment) this;
        // The object from generatedComponent() must implement both ShoppingListDetailMarker and FragmentComponent.
        FragmentComponent fragmentComponent = (FragmentComponent) shoppingListDetailMarker;
        DataSourceComponent dataSourceComponent = fragmentComponent.appComponent;
        shoppingListDetailFragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
        shoppingListDetailFragment.doubleTapBlocker = fragmentComponent.activityComponent.activityService();
        shoppingListDetailFragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
        shoppingListDetailFragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigManagerProvider.get();
        // The factory wraps a ComponentProvider built from the app component and this fragment
        // component, and is created fresh on each injection.
        shoppingListDetailFragment.factory = new app.di.ComponentHolderY0(new app.di.ComponentProvider(fragmentComponent.appComponent, fragmentComponent, -1));
        // The cart manager provider is built directly from the app component instead of being
        // fetched from a provider.
        shoppingListDetailFragment.cartManagerProvider = new cart.CartManagerProvider(fragmentComponent.appComponent);
        shoppingListDetailFragment.imageLoader = (ImageLoader) dataSourceComponent.imageLoaderProvider.get();
        // Resolved but not stored
        CompositeAnalyticsTracker analyticsTracker = (CompositeAnalyticsTracker) dataSourceComponent.analyticsTrackerProvider.get();
        ConcurrentMapHolder mapHolder = (ConcurrentMapHolder) dataSourceComponent.mapHolderProvider.get();
    }

    private Object generatedComponentOf() {
        return generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }
}
