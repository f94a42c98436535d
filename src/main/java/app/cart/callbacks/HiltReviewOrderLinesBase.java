/*
 * Base fragment that connects Hilt injection to the order-line review screen, whose presenter and
 * view types are narrowed to the cart ones. On attach it wraps the host context in a Hilt context
 * wrapper, then fills the subclass's app updater, double-tap blocker, message manager, remote
 * config, image loader, component factory, cart summary and error reporter, at most once per
 * instance. The component manager is created lazily under a lock and published through a volatile
 * field. getContext and onGetLayoutInflater hand out wrapped contexts so inflated views reach this
 * fragment's component.
 */
package app.cart.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import app.reporting.ErrorReporter2;

import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.modules.cart.CartPresenter;
import es.bridavia.tienda.modules.cart.CartView;
import es.bridavia.tienda.modules.cart.fragment.AssistedBaseCartFragment;
import es.bridavia.tienda.modules.cart.fragment.ReviewOrderLinesFragment;

import app.imageview.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltReviewOrderLinesBase<P extends CartPresenter, V extends CartView, VB extends androidx.viewbinding.ViewBinding> extends AssistedBaseCartFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the lock-free first check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until injectContextIfNeeded first runs; from then on the object that getContext
     * returns.
     */
    public ContextWrapper hiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Keeps injectFields to one run even though both onAttach overloads call it.
     */
    public boolean injectionDone = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The check is repeated inside the lock so two racing threads cannot each create a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the injected flag was already set;
        // otherwise the cached wrapper is returned.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // The condition holds on a first attach or when the existing wrapper's activity is the one
        // attaching now.
        android.support.v4.media.session.a_2.f(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the base inflater's setup while swapping in a Hilt-wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContextIfNeeded() {
        // Only the first call builds the wrapper and sets the injected flag; later calls do
        // nothing.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once
    public final void injectFields() {
        if (!this.injectionDone) {
            // Marked done before the lookups, so a failing lookup is not retried on a later
            // attach.
            this.injectionDone = true;
            // generatedComponent() has to return a FragmentComponent, or this cast throws.
            FragmentComponent fragmentComponent = (FragmentComponent) ((AddressListView) generatedComponent());
            // Throws ClassCastException at runtime unless this instance is a
            // ReviewOrderLinesFragment.
            ReviewOrderLinesFragment reviewOrderLinesFragment = (ReviewOrderLinesFragment) this;
            reviewOrderLinesFragment.appUpdater = (AppUpdater) fragmentComponent.appComponent.appUpdater.get();
            // The blocker comes from create(), where the other bases call createDoubleTapBlocker
            // on the same factory.
            reviewOrderLinesFragment.doubleTapBlocker = fragmentComponent.cartSummaryFactory.create();
            reviewOrderLinesFragment.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToast.get();
            reviewOrderLinesFragment.remoteConfig = (RemoteConfigManager) fragmentComponent.appComponent.remoteConfigManager.get();
            reviewOrderLinesFragment.imageLoader = (ImageLoader) fragmentComponent.appComponent.imageLoader.get();
            // The whole app component is passed as the component factory, not an object taken from
            // one of its providers.
            reviewOrderLinesFragment.componentFactory = fragmentComponent.appComponent;
            // Built by the fragment component's createCartSummary rather than fetched from a
            // provider.
            reviewOrderLinesFragment.cartSummary = fragmentComponent.createCartSummary();
            reviewOrderLinesFragment.errorReporter = (ErrorReporter2) fragmentComponent.appComponent.errorReporter.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        injectFields();
    }
}
