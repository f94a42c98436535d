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

import injection.HiltComponentManager;
import injection.HiltContextWrapper;

/**
 * Base for EmailEditionFragment. It wraps context and inflater and injects fields once, on first
 * attach. Subclasses must be EmailEditionFragment, because injectMembers casts this.
 */
public abstract class EmailEditionFragmentBase<P extends BasePresenter, V extends BaseView, VB extends a4.a_2> extends BaseFragment<P, V, VB> implements m8.c_2 {
    public HiltContextWrapper componentContext;
    /**
     * Volatile so the manager built in the double-checked block is seen fully built by other
     * threads.
     */
    public volatile HiltComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object E() {
        // The second check under the lock keeps concurrent E() calls from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new HiltComponentManager(this);
                }
            }
        }
        return this.componentManager.E();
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
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // Holds when no wrapper exists yet, or when the wrapper's activity matches the activity
        // now attaching.
        android.support.v4.media.session.a_2.f(componentContext == null || HiltComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectMembers() {
        // Both onAttach overloads call this; the flag stops a second pass from replacing the
        // presenter and fields.
        if (!this.injected) {
            this.injected = true;
            EmailEditionFragmentInjector injector = (EmailEditionFragmentInjector) E();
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
