/*
 * Base fragment that connects Hilt injection to the shopping cart fragment. On attach it wraps the
 * host context in a Hilt context wrapper, then builds the subclass's shopping cart presenter and
 * fills its app updater, double-tap blocker, message manager, image loader, session manager and
 * analytics tracker, at most once per instance. The presenter takes five app-component
 * dependencies, including the cart data source and shopping list repository. The component manager
 * is created lazily under a lock and published through a volatile field; the wrapper and flags are
 * plain fields set on the attach path. getContext and onGetLayoutInflater return wrapped contexts
 * so inflated views reach this fragment's component.
 */
package app.cart.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import app.config.RemoteConfigManager;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;
import formatting.DateFormatter;

import analytics.CompositeAnalyticsTracker;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.cart.CartPresenter;
import es.bridavia.tienda.modules.cart.CartView;
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter;
import es.bridavia.tienda.modules.cart.fragment.BaseCartFragment;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;
import es.bridavia.tienda.repository.cart.ShoppingCartDataSource;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;

import session.SessionManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltShoppingCartBase<P extends CartPresenter, V extends CartView, VB extends androidx.viewbinding.ViewBinding> extends BaseCartFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until the first injectContextIfNeeded call; afterwards it is what getContext returns.
     */
    public ContextWrapper hiltContext;
    /**
     * Filled from the base context in injectContextIfNeeded and read by getContext when the base
     * context is null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFields, and this flag keeps the work to the first call.
     */
    public boolean injectionDone = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second check under the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detaching, the base context is null and null is returned unless the injected flag
        // was set earlier.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        injectContextIfNeeded();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectContextIfNeeded() {
        // Runs once: later calls change neither the wrapper nor the injected flag.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // True on a first attach, when no wrapper exists, or when the wrapper's activity is the
        // activity attaching now.
        android.support.v4.media.session.a_2.f(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt wrapper so views it inflates see this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Injects the fragment's dependencies only once
    public final void injectFields() {
        if (!this.injectionDone) {
            // The flag is set before any lookup, so an exception partway through is not followed
            // by a second attempt on a later attach.
            this.injectionDone = true;
            // The value from generatedComponent() must be a FragmentComponent, or the cast throws.
            FragmentComponent fragmentComponent = (FragmentComponent) ((ShoppingCartComponent) generatedComponent());
            // Throws ClassCastException at runtime unless this instance is a ShoppingCartFragment.
            ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) this;
            // A new presenter is built on each injection; its argument order must match the
            // ShoppingCartPresenter constructor: cart dependencies, cart data source, shopping
            // list repository, session manager, presenter dependencies.
            shoppingCartFragment.presenter = new ShoppingCartPresenter((CartDependencies) fragmentComponent.appComponent.cartDependencies.get(), (ShoppingCartDataSource) fragmentComponent.appComponent.cartDataSource.get(), (ShoppingListRepository) fragmentComponent.appComponent.shoppingListRepository.get(), (SessionManager) fragmentComponent.appComponent.sessionManager.get(), (PresenterDependencies) fragmentComponent.appComponent.presenterDependencies.get());
            shoppingCartFragment.appUpdater = (AppUpdater) fragmentComponent.appComponent.appUpdater.get();
            shoppingCartFragment.doubleTapBlocker = fragmentComponent.cartSummaryFactory.createDoubleTapBlocker();
            shoppingCartFragment.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToast.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) fragmentComponent.appComponent.remoteConfigManager.get();
            shoppingCartFragment.imageLoader = (ImageLoader) fragmentComponent.appComponent.imageLoader.get();
            // The session manager is fetched again from the same provider as the presenter's;
            // whether both get one instance depends on that provider.
            shoppingCartFragment.sessionManager = (SessionManager) fragmentComponent.appComponent.sessionManager.get();
            DateFormatter dateFormatter = (DateFormatter) fragmentComponent.appComponent.dateFormatter.get();
            // The analytics tracker is injected into the fragment directly, separate from any
            // tracker the presenter's dependencies hold.
            shoppingCartFragment.analyticsTracker = (CompositeAnalyticsTracker) fragmentComponent.appComponent.compositeAnalyticsTracker.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        injectFields();
    }
}
