/*
 * Connects the delete-account screen to the dependency graph and builds its presenter from
 * app-level providers. A FragmentComponentManager is created lazily, using a locked double check,
 * and its component is cast to FragmentComponent to reach those providers. Both onAttach overloads
 * create the context wrapper and then inject, and the injected flag makes the second call a no-op.
 * getContext and onGetLayoutInflater expose contexts wrapped around this fragment so that lookups
 * reach its component.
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
import es.bridavia.tienda.modules.profile.DeleteAccountPresenter;
import es.bridavia.tienda.modules.profile.fragment.DeleteAccountFragment;
import es.bridavia.tienda.repository.profile.DeleteAccountRepositoryImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DeleteAccountFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Built once by ensureComponentContext and returned by getContext after that; it stays null
     * until a host context is available.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Remembers that a context was present when the wrapper was built, which keeps getContext
     * returning the wrapper after detach.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    /**
     * Ensures the presenter and injected fields are set only once per instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked again under the lock so concurrent generatedComponent() calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every caller receives the component held by the same manager.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context now and none was recorded before.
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
            // Guarded by the null check, so the wrapper is never rebuilt around a later host
            // context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        android.support.v4.media.session.a_2.f(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Injection follows wrapper creation here, just as in the Context overload.
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a fragment-bound wrapper, so views inflated for this screen
        // carry this fragment's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectMembers() {
        if (!this.injected) {
            // The flag is set first, so a nested injectMembers call made while providers run
            // returns without effect.
            this.injected = true;
            DeleteAccountFragmentInjector injector = (DeleteAccountFragmentInjector) generatedComponent();
            // Only a DeleteAccountFragment passes this cast.
            DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            // The presenter takes the delete-account repository, the session manager and the
            // presenter dependencies, in that order, each from an app-level provider.
            deleteAccountFragment.presenter = new DeleteAccountPresenter((DeleteAccountRepositoryImpl) appComponent.deleteAccountRepositoryProvider.get(), (SessionManager) appComponent.sessionManagerProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            deleteAccountFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            deleteAccountFragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            deleteAccountFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Android can route one attach through both overloads; the injected flag keeps injection
        // to a single pass.
        injectMembers();
    }
}
