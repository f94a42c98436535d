/*
 * Wires the location map fragment into Dagger Hilt on top of BaseMvpFragment. It creates one
 * FragmentComponentManager lazily, wraps the fragment's context and layout inflater so they are
 * tied to this fragment, and injects fields once on attach. Both onAttach overloads call
 * ensureContext before inject, so the wrapper exists before injection and before getContext
 * returns it. Unlike the address bases, inject also fills a LocationMapComponent and a MapHolder,
 * and it casts this to LocationMapFragment, so a subclass of another type fails with
 * ClassCastException on first attach.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.FragmentComponent;
import app.di.LocationMapComponent;
import app.di.AppComponent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import app.feedback.BottomBarToast;
import app.map.MapHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltLocationMapBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Wrapper around the attach context, created once by ensureContext and handed out by
     * getContext.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * volatile so the manager built under the lock is fully visible to threads reading it without
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set alongside componentContext; when true, getContext returns the wrapper even without a
     * base context.
     */
    public boolean hasHiltContext;
    /**
     * Keeps inject from filling the fields more than once.
     */
    public boolean injected;

    public HiltLocationMapBase() {
        this.componentManager = null;
        this.componentLock = new Object();
        this.hasHiltContext = false;
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer read skips locking once a manager exists, and the
        // inner read prevents a second manager.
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
        // Null only when no base context and no earlier wrapper exist.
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
        // z is true on first attach or when the wrapper's activity matches the one attaching now;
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
        // The cloned inflater carries the fragment-tied wrapper, so views inflated for this
        // fragment use that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Only the first call builds the wrapper and sets the flag; later calls change nothing.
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
        // Marked before any provider runs, so a failing provider is not retried by a later attach.
        this.injected = true;
        // Both casts require the component to be the injector interface and a FragmentComponent.
        LocationMapFragmentInjector injector = (LocationMapFragmentInjector) generatedComponent();
        LocationMapFragment fragment = (LocationMapFragment) (Object) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        // Shared services come from AppComponent and the double-tap blocker from the activity
        // component; the map-specific LocationMapComponent and MapHolder both come from fragment
        // component providers.
        AppComponent singletonComponent = fragmentComponent.appComponent;
        fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) singletonComponent.remoteConfigProvider.get();
        fragment.locationMapComponent = (LocationMapComponent) fragmentComponent.locationMapComponentProvider.get();
        fragment.mapHolder = (MapHolder) fragmentComponent.mapHolderProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // Same ensureContext-then-inject order as the Activity overload, without the same-activity
        // check.
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
