/*
 * Wires Hilt dependency injection into an MVP fragment for the shopping-list product search. A
 * component manager is created lazily under a lock. On attach the fragment first wraps its context
 * in a Hilt context wrapper. It then, once only, copies dependencies from the fragment and app
 * components into the concrete SearchProductsToAddShoppingListFragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, so inflated views and lookups resolve against
 * the fragment's component. Both onAttach overloads follow the same order: wrapper first, then
 * field injection.
 */
package app.shoppinglist.search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.AppComponent;
import app.di.FragmentComponent;
import di.FragmentScopedFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;

import app.feedback.BottomBarToast;

import app.imageview.ImageLoader;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ShoppingListSearchFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding>
        extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Set before injection starts, so fields are injected at most once even though both onAttach
     * overloads call injectFields.
     */
    public boolean injected = false;
    public FragmentContextWrapper hiltContext;
    /**
     * Holds the result of a_2.w on the base context, taken when the wrapper is built. getContext
     * consults it when the fragment's own context is null.
     */
    public boolean contextReady = false;

    @Override
    public final Object generatedComponent() {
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
    public final Context getContext() {
        // While detached with contextReady false, this returns null instead of building a wrapper
        // around a null base context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper ctx = hiltContext;
        // same is true on the first attach, when no wrapper exists yet, or when the existing
        // wrapper belongs to the activity now attaching. It is passed to a_2.f together with the
        // message.
        boolean same = (ctx == null) || (FragmentComponentManager.findActivity(ctx) == activity);
        android.support.v4.media.session.a_2.f(same,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFields();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt wrapper context, so views inflated by this fragment
        // see its component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // The wrapper is built once, and every later call reuses it, including calls from
        // getContext.
        if (hiltContext == null) {
            Context base = super.getContext();
            hiltContext = (FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFields() {
        if (!injected) {
            injected = true;
            // The generated component must be both a SearchProductsFragmentInjector and a
            // FragmentComponent, and this must be a SearchProductsToAddShoppingListFragment. Any
            // other subclass fails these casts.
            SearchProductsFragmentInjector comp = (SearchProductsFragmentInjector) generatedComponent();
            SearchProductsToAddShoppingListFragment target = (SearchProductsToAddShoppingListFragment) this;
            FragmentComponent fc = (FragmentComponent) comp;
            AppComponent appC = fc.appComponent;
            target.appUpdater = (AppUpdater) appC.appUpdaterProvider.get();
            // doubleTapBlocker gets a fresh instance from its factory, while the other fields are
            // fetched from component providers.
            target.doubleTapBlocker = fc.doubleTapBlockerFactory.create();
            target.messageManager = (BottomBarToast) appC.bottomBarToastProvider.get();
            target.remoteConfig = (RemoteConfigManager) appC.remoteConfigProvider.get();
            target.factory = (FragmentScopedFactory) fc.factoryProvider.get();
            fc.createCartSummary();
            target.imageLoader = (ImageLoader) appC.imageLoaderProvider.get();
            // the tracker is resolved but not kept
            CompositeAnalyticsTracker tracker = (CompositeAnalyticsTracker) appC.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFields();
    }
}
