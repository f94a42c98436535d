/*
 * Connects the app-info screen to the dependency graph and builds its presenter.
 * FragmentComponentManager is created lazily under a lock, and its component supplies the
 * app-level providers. Either onAttach overload first creates the context wrapper and then calls
 * injectMembers, which does its work only once per instance. getContext and onGetLayoutInflater
 * return contexts wrapped around this fragment, so inflation and context lookups reach the same
 * component.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import session.SessionManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.profile.AppInfoPresenter;
import es.bridavia.tienda.modules.profile.fragment.AppInfoFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppInfoFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Null until ensureComponentContext first runs with a host context; getContext returns it from
     * then on.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lets getContext keep answering with the wrapper after super.getContext() has become null,
     * provided a context was recorded when the wrapper was made.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    /**
     * Makes injectMembers a one-shot, so a repeated attach keeps the existing presenter.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The lock guarantees a single manager per fragment even when generatedComponent() is called concurrently.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Returns the component owned by the single manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context yet and none recorded, null is returned instead of a wrapper around
        // null.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Runs only while no wrapper exists, so the first host context seen is the one that
            // gets wrapped.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        android.support.v4.media.session.a_2.f(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is created before injection, matching the Context overload below.
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment rather than the plain activity
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectMembers() {
        if (!this.injected) {
            // Set before any provider call, so a reentrant injectMembers call exits immediately.
            this.injected = true;
            AppInfoFragmentInjector injector = (AppInfoFragmentInjector) generatedComponent();
            // Fails with ClassCastException unless this instance is an AppInfoFragment.
            AppInfoFragment appInfoFragment = (AppInfoFragment) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            // A new presenter is built here from two app-level providers, session manager first
            // and then presenter dependencies; the injected flag limits this to once per fragment
            // instance.
            appInfoFragment.presenter = new AppInfoPresenter((SessionManager) appComponent.sessionManagerProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            appInfoFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            appInfoFragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            appInfoFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both overloads can run for one attach, so injection relies on the injected flag rather
        // than on call count.
        injectMembers();
    }
}
