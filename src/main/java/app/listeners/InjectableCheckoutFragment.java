/*
 * Connects a checkout fragment to a Hilt fragment component: it wraps the host context, hands
 * inflaters that wrapped context, and on attach fills the concrete CheckoutFragment's fields from
 * the fragment and app components. Both onAttach overloads build the wrapper before injecting, and
 * the fragmentInjected flag keeps the fields from being filled more than once per instance.
 * generatedComponent creates its FragmentComponentManager lazily and reuses it for every later
 * call.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.FullBaseView;
import es.bridavia.tienda.common.base.ScreenPresenter;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment;
import es.bridavia.tienda.modules.checkout.fragment.CheckoutFragment;

import app.config.RemoteConfigManager;
import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;
import di.ItemListSettings;
import di.ItemListSource;

import formatting.DateFormatter;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.imageview.ImageLoader;

import items.ItemList;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableCheckoutFragment<P extends ScreenPresenter<?>, V extends FullBaseView, B extends ViewBinding> extends PaymentAuthFragment<P, V, B> implements GeneratedComponentManager {
    /**
     * Set once by initContextWrapper from the host context; getContext returns this wrapper rather
     * than the plain host context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the a_2.w result taken at wrapper creation; getContext reads it when the host context
     * is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Becomes true on the first injectFragment call so the fields are filled once per instance.
     */
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two racing callers still create a single manager, while
        // calls after creation skip the lock.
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
        // Example: after attach has set componentContext and contextInjected is true, a null host
        // context still returns the stored wrapper; with contextInjected false the result is null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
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
        // The condition is true on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is the one attaching now; a different activity is the case the
        // message describes.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater receive a context wrapped for this
        // fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper and flag; later calls keep them even if the host
        // context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Any subclass that is not a CheckoutFragment throws ClassCastException here.
        CheckoutFragment checkoutFragment = (CheckoutFragment) this;
        FirebaseTracker firebaseTracker = (FirebaseTracker) generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) firebaseTracker;
        // App-wide objects come from the app component's providers, while doubleTapBlocker is
        // created fresh from the fragment component's blockerFactory.
        AppComponent appComponent = fragmentComponent.appComponent;
        checkoutFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        checkoutFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        checkoutFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
        checkoutFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfig.get();
        // factory is a new ItemList built from two fragment-level providers rather than taken from
        // one.
        checkoutFragment.factory = new ItemList((ItemListSource) fragmentComponent.itemListSourceProvider.get(), (ItemListSettings) fragmentComponent.itemListSettingsProvider.get());
        checkoutFragment.tracker = (DateFormatter) appComponent.dateFormatter.get();
        checkoutFragment.imageLoader = (ImageLoader) appComponent.imageLoader.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
