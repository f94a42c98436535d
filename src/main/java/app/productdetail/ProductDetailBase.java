/*
 * Base fragment for ProductDetailFragment that works with Hilt. It builds its dependency component
 * lazily, wraps its Context and layout inflater with the component's context, and injects the
 * fragment's fields on first attach. generatedComponent creates the FragmentComponentManager once
 * under a lock, ensureComponentContext builds the context wrapper once, and injectFragment takes
 * dependencies from the fragment and app components and writes them into the fragment. Both
 * onAttach overloads call ensureComponentContext before injectFragment, so the wrapper exists
 * before injection runs.
 */
package app.productdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.ProductDetailPresenterFactory;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment;

public abstract class ProductDetailBase<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding>
        extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Volatile, together with componentLock, so the double-checked creation in generatedComponent
     * hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set when the wrapper is built; it lets getContext keep returning the wrapper even after the
     * base context becomes null.
     */
    public boolean hiltContextAvailable;

    /**
     * Built once by ensureComponentContext and never replaced afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so that fields are assigned on the first call only.
     */
    public boolean injected;

    public ProductDetailBase() {
        this.injected = false;
        this.hiltContextAvailable = false;
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check under the
        // lock stops two threads from each creating one.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag was never set; in every
        // other case it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContextWrapper;
        // sameActivity is true on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is this same activity. It is passed along with the message on the
        // next line.
        if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
            sameActivity = true;
        }
        android.support.v4.media.session.a_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built from it and this fragment, so views inflated
        // for the fragment get the component's context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContextWrapper == null) {
            // Wraps the current base context, and then records the flag from that same context.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before any dependency is resolved, so a repeated call skips
            // injection even if this one is still running.
            this.injected = true;
            app.di.FragmentComponent fragmentComponent = (app.di.FragmentComponent) generatedComponent();
            app.di.AppComponent appComponent = fragmentComponent.appComponent;
            // This cast ties the base class to ProductDetailFragment; any other subclass would
            // throw ClassCastException here.
            ProductDetailFragment fragment = (ProductDetailFragment) (Object) this;
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // doubleTapBlocker and the ComponentProvider use the fragment component, while the
            // other values come from app-component providers. The presenter factory, cart manager
            // provider and VowelConfig are new objects on each injection.
            fragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            fragment.factory = new ProductDetailPresenterFactory(new app.di.ComponentProvider(appComponent, fragmentComponent, 0));
            fragment.cartManagerProvider = new cart.CartManagerProvider(appComponent);
            fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
            fragment.dataProvider = new app.ui.misc.VowelConfig();
        }
    }
}
