/*
 * Supplies NewVelriTiaFragment with its dependencies and a component-bound context through Hilt's
 * FragmentComponentManager. Either onAttach overload first runs initComponentContext, which wraps
 * the host context once, and then injectFragment, which fetches the component via
 * generatedComponent() and assigns seven fields of the concrete fragment. getContext() and
 * onGetLayoutInflater() hand out wrapped contexts instead of the raw host. The wrapper, the lazily
 * built manager and the injected flag are each set once and never cleared in this class.
 */
package app.velritia.glue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import di.NewVelriTiaPresenterFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment;

import app.feedback.BottomBarToast;

import android.content.ContextWrapper;

import app.imageview.ImageLoader;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base for NewVelriTiaFragment. It wraps the context and fills the fragment's
 * fields once, on the first attach.
 */
public abstract class HiltNewVelriTiaFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Made from the host context on the first initComponentContext call and reused afterwards, so
     * it keeps pointing at the first activity.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked = false;
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager to every
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object for building componentManager, created in the constructor so that all threads
     * synchronize on the same instance.
     */
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists; the locked recheck stops two
        // threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before the first attach the superclass has no context and contextChecked is still false,
        // so null is returned; once contextChecked is true, the stored wrapper is returned even
        // while the superclass context is null.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper contextWrapper = this.componentContext;
        // sameContext turns false only when a wrapper from an earlier attach belongs to a
        // different activity than the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        android.support.v4.media.session.a_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initComponentContext() {
        // The body runs once; later calls, including each getContext() after attach, keep the
        // first wrapper and contextChecked value.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    public HiltNewVelriTiaFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before any provider is queried, so a second onAttach call, or any later one,
            // skips injection.
            this.injected = true;
            // The fragment component (app.di.FragmentComponent) and the app-wide one it hangs from.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast requires the runtime class to be NewVelriTiaFragment; any other subclass
            // throws ClassCastException at its first attach.
            NewVelriTiaFragment fragment = (NewVelriTiaFragment) this;
            DataSourceComponent appComponent = component.appComponent;
            fragment.appUpdater = (AppUpdater) appComponent.provideAppUpdaterProvider.get();
            fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            fragment.factory = (NewVelriTiaPresenterFactory) component.newVelriTiaPresenterFactoryProvider.get();
            fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
            fragment.analytics = (CompositeAnalyticsTracker) appComponent.analyticsProvider.get();
        }
    }
}
