/*
 * Wires the autocompleted address list fragment into Dagger Hilt on top of BaseMvpFragment rather
 * than the address form base. A single FragmentComponentManager is created lazily, the fragment's
 * context and layout inflater are wrapped so they are tied to this fragment, and fields are
 * injected once on attach. Each onAttach overload calls ensureContext before inject, so the
 * wrapper is ready before injection and before getContext returns it. inject casts this to
 * AutocompletedAddressListFragment and fills an AddressListComponent factory rather than a form
 * factory, so any other subclass fails with ClassCastException on first attach.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.AddressListComponent;
import app.di.FragmentComponent;
import app.di.AppComponent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAddressListFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Built once from the attach context by ensureContext and returned by getContext thereafter.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * volatile so the manager created in the locked section is seen fully built without taking the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set with componentContext; when true, getContext returns the wrapper even once the base
     * context is null.
     */
    public boolean hasHiltContext;
    /**
     * Ensures the fields are filled only on the first attach.
     */
    public boolean injected;

    public HiltAddressListFragmentBase() {
        this.componentManager = null;
        this.componentLock = new Object();
        this.hasHiltContext = false;
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while no manager exists, and the inner check keeps it to one
        // manager.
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
        // Null only when there is no base context and no wrapper was built earlier.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        boolean z = false;
        // True on first attach or when the existing wrapper resolves to the same activity; passed
        // on with the message below.
        if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
            z = true;
        }
        android.support.v4.media.session.a_2.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the fragment-tied wrapper as their context through
        // the cloned inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Later calls return at once, so the wrapper built on the first call is kept.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Field injection from the fragment component, done only once
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Set first, so an exception from a provider leaves injection marked done and a later
        // attach does not retry it.
        this.injected = true;
        // Succeeds only if the component implements both the injector interface and
        // FragmentComponent.
        AutocompletedAddressListFragmentInjector injector = (AutocompletedAddressListFragmentInjector) generatedComponent();
        AutocompletedAddressListFragment fragment = (AutocompletedAddressListFragment) (Object) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        // AppComponent supplies the shared services, the activity component the double-tap
        // blocker, and the fragment component the AddressListComponent factory.
        AppComponent singletonComponent = fragmentComponent.appComponent;
        fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) singletonComponent.remoteConfigProvider.get();
        fragment.factory = (AddressListComponent) fragmentComponent.addressListComponentProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // Same ensureContext-then-inject sequence, without the same-activity check done by the
        // Activity overload.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
