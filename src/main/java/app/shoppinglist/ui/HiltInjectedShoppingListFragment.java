/*
 * Supplies Hilt injection for an MVP fragment through a generated component manager. On attach it
 * first wraps the host context in a component-aware wrapper, then injects once by reading the
 * generated component as a FragmentComponent and copying the app updater, router, toast, remote
 * config, factory and analytics tracker into the fragment. getContext and the layout inflater hand
 * out that wrapper. The component manager is created lazily and shared by all callers.
 */
package app.shoppinglist.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import analytics.CompositeAnalyticsTracker;
import app.config.RemoteConfigManager;
import app.di.AddShoppingListFactory;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.AddShoppingListFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedShoppingListFragment<P extends BasePresenter<?>, V extends BaseView,
        VB extends ViewBinding> extends BaseMvpFragment<P, V, VB>
        implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the fields are filled, so repeated attaches through either onAttach overload
     * inject only once.
     */
    public boolean injected = false;

    public ContextWrapper injectedContext;
    /**
     * Set alongside injectedContext; lets getContext keep returning the wrapper after the base
     * context is gone.
     */
    public boolean contextReady = false;


    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextReady is false; otherwise the wrapper
        // is created on first use and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureHiltContext();
            return injectedContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper so views inflated by this fragment
        // get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A first attach passes this check because injectedContext is still null; a later one must
        // come from the activity the wrapper already holds.
        android.support.v4.media.session.a_2.f(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        inject();
    }

    public final void ensureHiltContext() {
        // Runs once: after the first call the wrapper is kept even if the base context later
        // changes.
        if (injectedContext == null) {
            Context baseContext = super.getContext();
            injectedContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            AddShoppingListFragmentInjector injector = (AddShoppingListFragmentInjector) generatedComponent();
            // Injection writes straight into AddShoppingListFragment fields, so any other subclass
            // throws ClassCastException here.
            AddShoppingListFragment fragment = (AddShoppingListFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
            // The activity component's router is stored in the doubleTapBlocker field.
            fragment.doubleTapBlocker = fragmentComponent.activityComponent.router();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToast.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfig.get();
            fragment.factory = (AddShoppingListFactory) fragmentComponent.addShoppingListFactory.get();
            fragment.analytics = (CompositeAnalyticsTracker) appComponent.eventTracker.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: concurrent first calls build one manager,
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }
}
