/*
 * Base fragment for ProductImageZoomFragment that works with Hilt. Its component and context
 * wrapper are each created lazily once, and its inflater is cloned with the component context.
 * Both onAttach overloads build the wrapper and then inject the fragment's fields a single time.
 * setupPresenter runs createPresenter, which does nothing in this class, so any presenter is built
 * by a subclass override after injection has set the factory.
 */
package app.productdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.ProductImageZoomPresenterFactory;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.products.fragment.ProductImageZoomFragment;

public abstract class ProductImageZoomBase<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding>
        extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Volatile, paired with componentLock, so the double-checked creation in generatedComponent
     * publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Recorded from the base context when the wrapper is built; getContext relies on it once the
     * base context is null.
     */
    public boolean hiltContextAvailable;

    /**
     * Created by ensureComponentContext on its first call and kept after that.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so that fields are assigned the first time only.
     */
    public boolean injected;

    public ProductImageZoomBase() {
        this.injected = false;
        this.hiltContextAvailable = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check avoids synchronizing after creation, and the locked recheck stops a
        // second manager from being built by a racing thread.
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
        // The result is null only if the base context is null and the flag is unset; otherwise it
        // is the wrapper, created on demand.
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
        // True on the first attach or when the wrapper's activity matches the given activity; the
        // result goes with the message on the next line.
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
        // Clones the inflater with a wrapper built from it and this fragment, so inflated views
        // receive the component's context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContextWrapper == null) {
            // The wrapper and the flag are both derived from the same current base context.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set first, so any later call returns straight away without injecting again.
            this.injected = true;
            app.di.FragmentComponent fragmentComponent = (app.di.FragmentComponent) generatedComponent();
            app.di.AppComponent appComponent = fragmentComponent.appComponent;
            // This cast only succeeds when this is a ProductImageZoomFragment; otherwise it throws
            // ClassCastException.
            ProductImageZoomFragment fragment = (ProductImageZoomFragment) (Object) this;
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // doubleTapBlocker and the ComponentProvider draw on the fragment component, and the
            // rest come from app-component providers.
            fragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            // A new presenter factory is made on each injection from both components and 0.
            fragment.factory = new ProductImageZoomPresenterFactory(new app.di.ComponentProvider(appComponent, fragmentComponent, 0));
            fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        }
    }

    /** Builds the fragment's presenter (the fragment's createPresenter) once its fields are injected. */
    public void createPresenter() {
    }

    @Override
    public void setupPresenter() {
        // Presenter setup depends on createPresenter, so injection through onAttach must already
        // have run for the factory to be set.
        createPresenter();
    }
}
