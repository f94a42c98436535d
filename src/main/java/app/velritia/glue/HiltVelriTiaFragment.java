/*
 * Supplies VelriTiaFragment with its dependencies and a context bound to its component through
 * Hilt's FragmentComponentManager. Each onAttach overload calls initComponentContext to wrap the
 * host context once, then injectFragment, which gets the component from generatedComponent() and
 * fills seven fields of the concrete fragment. getContext() and onGetLayoutInflater() return
 * wrapped contexts rather than the raw host. The wrapper, the lazily created manager and the
 * injected flag are set a single time and are not cleared anywhere in this class.
 */
package app.velritia.glue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;

import app.di.DataSourceComponent;
import di.VelriTiaPresenterFactory;
import app.di.FragmentComponent;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment;

import app.feedback.BottomBarToast;

import android.content.ContextWrapper;

import app.imageview.ImageLoader;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Injection base for VelriTiaFragment. It wraps the fragment's context and fills the
 * fragment's fields once, on the first attach.
 */
public abstract class HiltVelriTiaFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Built from the host context by the first initComponentContext call and kept afterwards, so
     * it stays tied to the activity of the first attach.
     */
    public ContextWrapper componentContext;
    public boolean contextChecked = false;
    /**
     * Volatile so that the double-checked creation in generatedComponent() never lets another thread see a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used when creating componentManager; it is final and made in the constructor so
     * every thread locks the same object.
     */
    public final Object componentLock;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        // The check outside the lock avoids locking after the manager exists; the check inside it
        // keeps two threads that both saw null from creating two managers.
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
        // Before the first attach the superclass context is null and contextChecked is false, so
        // this returns null; after contextChecked becomes true, the saved wrapper is returned even
        // when the superclass context is null.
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
        // sameContext is false only if a wrapper from a previous attach resolves to an activity
        // other than the one now being attached.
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
        // Only the first call does any work; later calls, such as each getContext() after attach,
        // keep the original wrapper and contextChecked value.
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

    public HiltVelriTiaFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag flips before the providers run, so any later onAttach, of either overload,
            // does not inject again.
            this.injected = true;
            // The fragment component (app.di.FragmentComponent) and the app-wide one it hangs from.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast only succeeds when the runtime class is VelriTiaFragment; another subclass
            // throws ClassCastException on its first attach.
            VelriTiaFragment fragment = (VelriTiaFragment) this;
            DataSourceComponent appComponent = component.appComponent;
            fragment.appUpdater = (AppUpdater) appComponent.provideAppUpdaterProvider.get();
            fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            fragment.factory = (VelriTiaPresenterFactory) component.velriTiaPresenterFactoryProvider.get();
            fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
            fragment.analytics = (CompositeAnalyticsTracker) appComponent.analyticsProvider.get();
        }
    }
}
