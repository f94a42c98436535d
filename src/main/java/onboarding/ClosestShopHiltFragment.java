/*
 * Hilt base fragment that builds a component context wrapper on attach and then fills the
 * ClosestShopListFragment fields from the generated component. getContext and the layout inflater
 * hand out that wrapper instead of the plain context. The component manager is created lazily
 * under componentLock. The injected flag limits injection to one run, even though both onAttach
 * overloads call inject.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment;

import app.feedback.BottomBarToast;
import app.config.RemoteConfigManager;
import app.di.ClosestShopFactory;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ClosestShopHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // components.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each building one.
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
        // Returns null only while there is no attached context and no earlier availability result;
        // otherwise it returns the component wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        android.support.v4.media.session.a_2.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated for this fragment get the
        // wrapped context rather than the plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs once per instance: after the first call componentContext stays set, so
        // contextAvailable is also computed only once.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before any lookup, so a second call returns at once whatever happened in
        // the first.
        this.injected = true;
        AlgoliaTracker algoliaTrackerGeneratedComponent = (AlgoliaTracker) generatedComponent();
        // The cast means only ClosestShopListFragment may extend this class; any other subclass
        // fails here with ClassCastException.
        ClosestShopListFragment closestShopListFragment = (ClosestShopListFragment) this;
        FragmentComponent fragmentComponent = (FragmentComponent) algoliaTrackerGeneratedComponent;
        // App-wide providers come through appComponent, while doubleTapBlocker comes from the
        // activity component and factory from the fragment component itself.
        DataSourceComponent dataSourceComponent = fragmentComponent.appComponent;
        closestShopListFragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
        closestShopListFragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        closestShopListFragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
        closestShopListFragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigManagerProvider.get();
        closestShopListFragment.factory = (ClosestShopFactory) fragmentComponent.closestShopFactoryProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
