/*
 * Base fragment that connects Hilt injection to the product limit fragment. On attach it wraps the
 * host context in a Hilt context wrapper, then fills the subclass's app updater, double-tap
 * blocker, message manager, remote config, factory and image loader, at most once per instance. No
 * presenter is built here, unlike the cart banner base. The component manager is created lazily
 * under a lock; the context wrapper and the two flags are plain fields set on the attach path.
 * getContext and onGetLayoutInflater return wrapped contexts so inflated views can reach this
 * fragment's component.
 */
package app.cart.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.ComponentRefG;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.modules.cart.fragment.ProductLimitFragment;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import app.imageview.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltProductLimitBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Stays null until the first injectContextIfNeeded call, then serves as the context getContext
     * returns.
     */
    public ContextWrapper hiltContext;
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads reach injectFields, and this flag limits injection to the first
     * call.
     */
    public boolean injectionDone = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The repeated check inside the lock prevents two threads that both saw null from
                // creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Once the base context is gone, null is returned unless the injected flag was set
        // earlier.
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
        // True on a first attach, when no wrapper exists, or when the wrapper belongs to the
        // activity now attaching.
        android.support.v4.media.session.a_2.f(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone whose context is a Hilt wrapper around the base
        // inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectContextIfNeeded() {
        // Body runs once; later calls leave both the wrapper and the injected flag unchanged.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once
    public final void injectFields() {
        if (!this.injectionDone) {
            // Set before the lookups, so an exception partway through leaves the instance marked
            // as injected and it is not retried.
            this.injectionDone = true;
            // The cast to FragmentComponent throws if generatedComponent() returns any other component.
            FragmentComponent fragmentComponent = (FragmentComponent) ((ChangePaymentMethodRepositoryImpl) generatedComponent());
            // Compiles for any subclass; throws ClassCastException at runtime unless this is a
            // ProductLimitFragment.
            ProductLimitFragment productLimitFragment = (ProductLimitFragment) (Object) this;
            productLimitFragment.appUpdater = (AppUpdater) fragmentComponent.appComponent.appUpdater.get();
            productLimitFragment.doubleTapBlocker = fragmentComponent.cartSummaryFactory.createDoubleTapBlocker();
            productLimitFragment.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToast.get();
            productLimitFragment.remoteConfig = (RemoteConfigManager) fragmentComponent.appComponent.remoteConfigManager.get();
            // The factory comes from the fragment component's own provider; every other field here
            // comes from the app component.
            productLimitFragment.factory = (ComponentRefG) fragmentComponent.componentRefGProvider.get();
            productLimitFragment.imageLoader = (ImageLoader) fragmentComponent.appComponent.imageLoader.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        injectFields();
    }
}
