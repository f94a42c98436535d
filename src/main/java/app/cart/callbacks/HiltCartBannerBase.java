/*
 * Base fragment that connects Hilt injection to the cart banner fragment. On attach it wraps the
 * host context in a Hilt context wrapper, then fills the subclass's presenter, app updater,
 * double-tap blocker and message manager from the fragment component, at most once per instance.
 * The component manager is built lazily behind a lock and read through a volatile field. The
 * context wrapper and the two flags are plain fields set on the attach path. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code and views using them reach this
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

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.cart.CartBannerPresenter;
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltCartBannerBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first null check in generatedComponent sees a fully built manager
     * once another thread has published it.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until injectContextIfNeeded first runs; after that it is the context getContext
     * returns.
     */
    public ContextWrapper hiltContext;
    /**
     * Filled in injectContextIfNeeded from the base context; getContext reads it when deciding
     * whether to return null once the base context is gone.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFields, so this flag keeps a second call from injecting
     * again.
     */
    public boolean injectionDone = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the injected flag was set earlier;
        // otherwise the cached wrapper is returned, built first if it does not exist yet.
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
        // Only the first call does any work; later calls change neither the wrapper nor the
        // injected flag.
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContext = this.hiltContext;
        // The condition holds on a first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching.
        android.support.v4.media.session.a_2.f(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextIfNeeded();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The base inflater is cloned around a Hilt wrapper, so views inflated through it see this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Injects the fragment's dependencies only once
    public final void injectFields() {
        if (!this.injectionDone) {
            // The flag is set before the lookups, so if one of them throws, a later attach does
            // not retry the injection.
            this.injectionDone = true;
            // The result of generatedComponent() must be a FragmentComponent, or the cast throws.
            FragmentComponent fragmentComponent = (FragmentComponent) ((GeneratedComponent) generatedComponent());
            // The double cast compiles for any subclass, but at runtime it throws
            // ClassCastException unless this instance is a CartBannerFragment.
            CartBannerFragment cartBannerFragment = (CartBannerFragment) (Object) this;
            // A new presenter is built on each injection from the cart and presenter dependencies
            // that the app component provides.
            cartBannerFragment.presenter = new CartBannerPresenter((CartDependencies) fragmentComponent.appComponent.cartDependencies.get(), (PresenterDependencies) fragmentComponent.appComponent.presenterDependencies.get());
            cartBannerFragment.appUpdater = (AppUpdater) fragmentComponent.appComponent.appUpdater.get();
            cartBannerFragment.doubleTapBlocker = fragmentComponent.cartSummaryFactory.createDoubleTapBlocker();
            cartBannerFragment.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToast.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) fragmentComponent.appComponent.remoteConfigManager.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping and injection run after super.onAttach, so the base context already exists when
        // the wrapper is built.
        injectContextIfNeeded();
        injectFields();
    }
}
