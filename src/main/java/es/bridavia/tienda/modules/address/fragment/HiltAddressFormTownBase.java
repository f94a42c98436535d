/*
 * Wires the suggested-address fragment into Dagger Hilt. It creates one FragmentComponentManager
 * on demand, wraps the fragment's context and layout inflater so they are tied to this fragment,
 * and injects fields the first time the fragment attaches. Both onAttach overloads call
 * ensureContext before inject, so the wrapper exists by the time fields are filled and getContext
 * is asked. inject casts this to SuggestedAddressFragment, so a subclass of another type fails
 * with ClassCastException on first attach.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.FragmentComponent;
import app.di.AppComponent;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter;
import es.bridavia.tienda.modules.addresses.AddressFormView;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAddressFormTownBase<P extends AddressFormPresenter, V extends AddressFormView> extends AddressFormFragment<P, V> implements GeneratedComponentManager {
    /**
     * Wrapper around the attach context, built once and then returned by getContext.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * volatile so the manager built inside the lock is safely visible to threads that read it
     * without the lock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Filled in with componentContext; when true, getContext keeps returning the wrapper once the
     * base context is null.
     */
    public boolean hasHiltContext;
    /**
     * Stops inject from repeating its work when the fragment is attached again.
     */
    public boolean injected;

    public HiltAddressFormTownBase() {
        this.generatedComponentManager = null;
        this.componentLock = new Object();
        this.hasHiltContext = false;
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // First check avoids locking on every call; the second, under the lock, keeps two threads
        // from creating two managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only before any wrapper exists and while there is no base context.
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
        // z holds when no wrapper exists yet or the wrapper's activity is the one attaching now;
        // it is passed with the message below.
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
        // Inflation through this fragment uses a clone of the inflater whose context is tied to
        // this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Does nothing after the first call, so the wrapper and flag keep their first values.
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
        // Marked done before the providers are read, so a provider failure is not retried on a
        // later attach.
        this.injected = true;
        // The component has to implement the injector interface as well as FragmentComponent for
        // these casts to hold.
        SuggestedAddressFragmentInjector injector = (SuggestedAddressFragmentInjector) generatedComponent();
        SuggestedAddressFragment fragment = (SuggestedAddressFragment) (Object) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        // App-wide services come from AppComponent, the double-tap blocker from the activity
        // component, and the AddressFormComponent factory from the fragment component.
        AppComponent singletonComponent = fragmentComponent.appComponent;
        fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) singletonComponent.remoteConfigProvider.get();
        fragment.factory = (app.di.AddressFormComponent) fragmentComponent.addressFormComponentProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload, without the check that the activity has not
        // changed.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
