/*
 * Hooks ShoppingListsFragment into a Hilt fragment component: a lazily created, shared
 * FragmentComponentManager supplies the component, a wrapper of the host context backs getContext
 * and inflated views, and attach fills the fragment's presenter, helpers and trackers. Both
 * onAttach overloads run the wrapper step before injection, so the fields are set against an
 * existing wrapper, and injection runs once per instance.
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
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;
import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.imageview.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableShoppingListsFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Fragment-scoped wrapper of the host context, made on the first initContextWrapper call and
     * not replaced by later calls.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so readers outside componentLock see the manager only once it is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked so only the first caller pays for locking and creation; later callers
        // read the volatile field and return directly.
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
        // A null host context yields null unless the wrapper flag was set at creation; in that
        // case the stored wrapper is returned.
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
            // The flag is taken from the same host context the wrapper was built from.
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // On the first attach componentContext is null, so the condition holds; on a reattach it
        // holds only when the wrapper's activity is this activity.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The layout inflater is cloned with a fragment-bound wrapper so inflated views see it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        // Guards against the second onAttach overload repeating the injection.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        ShoppingListsFragment shoppingListsFragment = (ShoppingListsFragment) this;
        ShoppingListDetail shoppingListDetail = (ShoppingListDetail) generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) shoppingListDetail;
        // The presenter comes from the fragment component's createShoppingList method rather than
        // from a provider.
        shoppingListsFragment.presenter = fragmentComponent.createShoppingList();
        AppComponent appComponent = fragmentComponent.appComponent;
        shoppingListsFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        shoppingListsFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        shoppingListsFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
        // resolved but not stored
        appComponent.remoteConfig.get();
        shoppingListsFragment.imageLoader = (ImageLoader) appComponent.imageLoader.get();
        // preferences takes the remoteConfig instance from the same provider as above.
        shoppingListsFragment.preferences = (RemoteConfigManager) appComponent.remoteConfig.get();
        appComponent.sessionManager.get();
        appComponent.localeProvider.get();
        shoppingListsFragment.analytics = (CompositeAnalyticsTracker) appComponent.analyticsTracker.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
