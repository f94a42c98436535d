/*
 * Wires the address form fragment into Dagger Hilt. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context and layout inflater so they are tied to this fragment, and fills
 * the fragment's fields from the component when it attaches. Both onAttach overloads call
 * ensureContext before inject, so the wrapped context exists before injection and before
 * getContext hands it out. inject casts this to AddressFormFragment2, so any other subclass fails
 * with ClassCastException on its first attach.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.AddressFormComponent;
import app.di.FragmentComponent;
import app.di.AppComponent;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.modules.addresses.AddressFormPresenter;
import es.bridavia.tienda.modules.addresses.AddressFormView;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltAddressFormBase<P extends AddressFormPresenter, V extends AddressFormView> extends AddressFormFragment<P, V> implements GeneratedComponentManager {
    /**
     * Created once in ensureContext from the attach context, then returned by getContext for the
     * rest of the fragment's life.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * volatile so that the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set alongside componentContext; when true, getContext keeps returning the wrapper even after
     * super.getContext() has become null.
     */
    public boolean hasHiltContext;
    /**
     * Guards inject so that repeated onAttach calls do not run field injection a second time.
     */
    public boolean injected;

    public HiltAddressFormBase() {
        this.generatedComponentManager = null;
        this.componentLock = new Object();
        this.hasHiltContext = false;
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock after the first call, and the second check inside the
        // lock stops two racing threads from each creating a manager.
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
        // Returns null only when there is no base context and no wrapper was ever built; otherwise
        // it builds the wrapper if needed and returns it.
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
        // z is true on first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity; it is passed along with the message below.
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
        // The inflater is cloned with a wrapper of itself, so views inflated for this fragment get
        // a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Only the first call does any work; getContext reaches here only when super.getContext()
        // is non-null or the wrapper already exists.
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
        // The flag is set before any provider is read, so if a provider throws, later attaches do
        // not retry injection.
        this.injected = true;
        // The component is cast to the injector interface and then to FragmentComponent, so it has
        // to be both.
        AddressFormFragment2Injector injector = (AddressFormFragment2Injector) generatedComponent();
        AddressFormFragment2 fragment = (AddressFormFragment2) (Object) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        // App-wide services come from the singleton AppComponent, doubleTapBlocker from the
        // activity component, and the form factory from the fragment component's own provider.
        AppComponent singletonComponent = fragmentComponent.appComponent;
        fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) singletonComponent.remoteConfigProvider.get();
        fragment.factory = (AddressFormComponent) fragmentComponent.addressFormComponentProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the same ensureContext-then-inject sequence as the Activity overload, but without
        // the same-activity check.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
