package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.FragmentComponent;
import app.di.LocationMapComponent;
import di.SingletonComponent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import app.feedback.BottomBarToast;
import app.map.MapHolder;

/**
 * Base of LocationMapFragment: inject() casts this to that class, so any other subclass throws a
 * ClassCastException on attach.
 */
public abstract class HiltLocationMapBase<P extends BasePresenter, V extends BaseView, VB extends a4.a_2> extends BaseMvpFragment<P, V, VB> implements m8.c_2 {
    public k8.l_2 componentContext;
    public final Object componentLock;
    public volatile k8.g_2 componentManager;
    public boolean hasHiltContext;
    public boolean injected;

    public HiltLocationMapBase() {
        this.componentManager = null;
        this.componentLock = new Object();
        this.hasHiltContext = false;
        this.injected = false;
    }

    /**
     * Lazily creates componentManager once. The volatile field and the second check inside
     * componentLock prevent a duplicate when threads race, and later calls skip the lock.
     */
    @Override
    public final Object E() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new k8.g_2(this);
                }
            }
        }
        return this.componentManager.E();
    }

    /**
     * Null only while both the framework context is null and hasHiltContext is false. Otherwise it
     * is the wrapper, built on demand.
     */
    @Override
    public final Context getContext() {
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

    /**
     * Passes true on the first attach, or when k8.g_2.c of the kept wrapper is this activity. The
     * message says fragments must not be retained across contexts.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        k8.l_2 hiltContextWrapper = this.componentContext;
        boolean z = false;
        if (hiltContextWrapper == null || k8.g_2.c(hiltContextWrapper) == activity) {
            z = true;
        }
        android.support.v4.media.session.a_2.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    /**
     * The returned inflater is a clone whose context is a k8.l_2 over the original inflater and
     * this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new k8.l_2(onGetLayoutInflater, this));
    }

    public final void ensureContext() {
        // Created only once; onAttach(Activity) relies on it staying the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = new k8.l_2(super.getContext(), this);
            this.hasHiltContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Field injection from the fragment component, done only once
    public final void inject() {
        if (this.injected) {
            return;
        }
        // Marked before lookups, so the later onAttach overload returns early. mapHolder, unlike
        // the other fields, comes from the fragment component.
        this.injected = true;
        LocationMapFragmentInjector injector = (LocationMapFragmentInjector) E();
        LocationMapFragment fragment = (LocationMapFragment) this;
        FragmentComponent fragmentComponent = (FragmentComponent) injector;
        SingletonComponent singletonComponent = fragmentComponent.singletonComponent;
        fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
        fragment.activityService = fragmentComponent.activityComponent.activityService();
        fragment.bottomBarToast = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        fragment.remoteConfigManager = (RemoteConfigManager) singletonComponent.remoteConfigManagerProvider.get();
        fragment.locationMapComponent = (LocationMapComponent) fragmentComponent.locationMapComponentProvider.get();
        fragment.mapHolder = (MapHolder) fragmentComponent.mapHolderProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }
}
