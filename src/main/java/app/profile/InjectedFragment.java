/*
 * Base fragment that connects Hilt dependency injection to BaseFragment. It lazily builds one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so code using them
 * reaches the fragment's component. It fills the presenter and helper fields on attach. Both
 * onAttach overloads run ensureContext and then injectMembers, and the injected flag keeps the
 * second call from injecting again. injectMembers casts the fragment to UserEditionFragment, so a
 * subclass must be a UserEditionFragment.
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

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.profile.UserEditionPresenter;
import es.bridavia.tienda.modules.profile.fragment.UserEditionFragment;
import es.bridavia.tienda.repository.profile.UserEditionRepositoryImpl;

import app.feedback.BottomBarToast;

import session.SessionManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Created at most once by generatedComponent. It is volatile so that a thread seeing it
     * non-null also sees it fully constructed.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean wrapped = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Context returned by getContext; it is null until ensureContext first runs and is never reset
     * in this class.
     */
    public ContextWrapper hiltContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids taking componentLock once the
        // manager exists, and the second check inside the lock stops two racing threads from each
        // creating one.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.wrapped = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContext;
        boolean sameActivity = true;
        // sameActivity stays true on the first attach, when there is no wrapper yet, and on
        // reattaching to the same activity. It turns false only when the existing wrapper belongs
        // to a different activity than the one now attaching.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameActivity = false;
        }
        android.support.v4.media.session.a_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component-aware wrapper, so views inflated for this
        // fragment get a context tied to the fragment's component rather than only the activity's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Injects the fragment's dependencies from the generated component, only once.
    public final void injectMembers() {
        // Guards against the two onAttach overloads, or a later reattach, injecting twice;
        // injected is set first and never cleared here.
        if (!this.injected) {
            this.injected = true;
            UserEditionFragmentInjector injector = (UserEditionFragmentInjector) generatedComponent();
            BaseFragment fragment = (UserEditionFragment) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            // A new UserEditionPresenter is built on injection from three app-level providers. The
            // click guard comes from the fragment component's factory rather than an app-level
            // provider.
            fragment.presenter = new UserEditionPresenter((SessionManager) appComponent.sessionManagerProvider.get(), (UserEditionRepositoryImpl) appComponent.userEditionRepositoryProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            fragment.doubleTapBlocker = fragmentComponent.clickGuardFactory.create();
            fragment.messageManager = (BottomBarToast) appComponent.messageManagerProvider.get();
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null. Unless wrapped is set, null is returned instead
        // of building a wrapper around no context.
        if (super.getContext() == null && !this.wrapped) {
            return null;
        }
        ensureContext();
        return this.hiltContext;
    }
}
