/*
 * Wires ShoppingListsTabFragment to a Hilt fragment component and injects its presenter, helpers
 * and trackers on attach. A single FragmentComponentManager is created lazily under componentLock;
 * a wrapper of the host context, built once, backs getContext and the cloned layout inflater. Both
 * onAttach overloads build that wrapper and then inject, with fragmentInjected making the second
 * call return at once.
 */
package shoppinglists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsTabFragment;

import analytics.CompositeAnalyticsTracker;

import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.imageview.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableShoppingListsTabFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Context wrapper made on the first initContextWrapper call from the host context and reused
     * afterwards.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set together with the wrapper from a_2.w; lets getContext return the wrapper when the host
     * context is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    /**
     * Flips to true on the first injection and blocks every later one.
     */
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // Two checks: the outer skips locking once created, the inner keeps racing callers from
        // building two managers.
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
        // Example: before attach the host context is null and contextInjected is false, so the
        // result is null; while attached the host context is non-null, so the wrapper is returned.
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

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Passes on first attach or when the stored wrapper belongs to the activity now attaching.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with a fragment-bound wrapper gives inflated views this fragment's wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Any subclass that is not a ShoppingListsTabFragment throws ClassCastException here.
        ShoppingListsTabFragment shoppingListsTabFragment = (ShoppingListsTabFragment) this;
        SelectPaymentMethodTypePresenter selectPaymentMethodTypePresenter = (SelectPaymentMethodTypePresenter) generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) selectPaymentMethodTypePresenter;
        // The presenter is produced by the fragment component's createShoppingList method.
        shoppingListsTabFragment.presenter = fragmentComponent.createShoppingList();
        AppComponent appComponent = fragmentComponent.appComponent;
        shoppingListsTabFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        shoppingListsTabFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        shoppingListsTabFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
        // resolved but not stored
        appComponent.remoteConfig.get();
        // imageLoader and analytics come from app-wide providers, like appUpdater and
        // messageManager above.
        shoppingListsTabFragment.imageLoader = (ImageLoader) appComponent.imageLoader.get();
        shoppingListsTabFragment.analytics = (CompositeAnalyticsTracker) appComponent.analyticsTracker.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
