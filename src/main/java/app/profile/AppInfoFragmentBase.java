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

import injection.HiltComponentManager;
import injection.HiltContextWrapper;

/**
 * Base for AppInfoFragment. It wraps context and inflater and injects fields once. Subclasses must
 * be AppInfoFragment, because injectMembers casts this.
 */
public abstract class AppInfoFragmentBase<P extends BasePresenter, V extends BaseView, VB extends a4.a_2> extends BaseFragment<P, V, VB> implements m8.c_2 {
    public HiltContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in E() publishes a fully built manager.
     */
    public volatile HiltComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object E() {
        // The lock guarantees a single manager per fragment even when E() is called concurrently.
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
        // Before any host context exists, and with no earlier availability, this returns null
        // rather than a wrapper around null.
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
        // Built once; later calls reuse the same wrapper.
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper componentContext = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached.
        android.support.v4.media.session.a_2.f(componentContext == null || HiltComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectMembers() {
        // Both onAttach overloads reach here; the flag makes injection run once.
        if (!this.injected) {
            this.injected = true;
            AppInfoFragmentInjector injector = (AppInfoFragmentInjector) E();
            AppInfoFragment appInfoFragment = (AppInfoFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            // A fresh presenter is built here. Because injection runs once, each fragment instance
            // gets exactly one presenter.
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
        injectMembers();
    }
}
