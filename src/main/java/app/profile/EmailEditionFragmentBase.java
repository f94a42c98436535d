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
import es.bridavia.tienda.modules.profile.EmailEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.EmailEditionFragment;
import es.bridavia.tienda.repository.profile.EmailEditionRepositoryImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for EmailEditionFragment. It wraps context and inflater and injects fields once, on first
 * attach. Subclasses must be EmailEditionFragment, because injectMembers casts this.
 */
public abstract class EmailEditionFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    public EmailEditionFragmentBase() {
        // The screen's save action is in its options menu.
        setHasOptionsMenu(true);
    }

    public ContextWrapper componentContext;
    /**
     * Volatile so the manager built in the double-checked block is seen fully built by other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second check under the lock keeps concurrent generatedComponent() calls from creating two managers.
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
        // No host context and no earlier availability means there is nothing to wrap, so null is
        // returned.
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
        // Created on first use and kept; later calls return the same wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Holds when no wrapper exists yet, or when the wrapper's activity matches the activity
        // now attaching.
        android.support.v4.media.session.a_2.f(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectMembers() {
        // Both onAttach overloads call this; the flag stops a second pass from replacing the
        // presenter and fields.
        if (!this.injected) {
            this.injected = true;
            EmailEditionFragmentInjector injector = (EmailEditionFragmentInjector) generatedComponent();
            EmailEditionFragment emailEditionFragment = (EmailEditionFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            // One presenter per fragment instance, built with session manager, repository and
            // presenter dependencies.
            emailEditionFragment.presenter = new EmailEditionPresenter((SessionManager) appComponent.sessionManagerProvider.get(), (EmailEditionRepositoryImpl) appComponent.emailEditionRepositoryProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            emailEditionFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            emailEditionFragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            emailEditionFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectMembers();
    }
}
