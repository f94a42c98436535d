/*
 * Connects the add-phone screen to the dependency graph. On attach, it builds a context wrapper
 * tied to this fragment and then fills the fragment's fields from a fragment component that
 * FragmentComponentManager creates lazily. Both onAttach overloads run ensureComponentContext
 * before injectMembers, and the injected flag limits injection to one pass per instance.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so lookups made through them reach
 * this fragment's component. The constructor enables the options menu before any lifecycle call.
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

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.AddPhoneFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AddPhoneFragmentBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    public AddPhoneFragmentBase() {
        // The screen's save action is in its options menu.
        setHasOptionsMenu(true);
    }

    /**
     * Created by ensureComponentContext and returned by getContext from then on; it is null until
     * the first attach or the first context request that finds a host context.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Recorded from super.getContext() when the wrapper is built, so getContext can keep returning
     * the wrapper once the fragment's own context has gone null.
     */
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    /**
     * Stops a second onAttach from replacing fields that were already injected.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock ensures only one manager per fragment even if generatedComponent()
        // calls race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager owns the component instance, so repeated calls share one component.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach there is no host context and none recorded, so null is returned
        // rather than wrapping a null context.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        android.support.v4.media.session.a_2.f(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper bound to this fragment, so views inflated for
        // this screen get a context tied to it rather than to the bare activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built only once; later calls keep the first one even if the host context
        // changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectMembers() {
        if (!this.injected) {
            // The flag is set before the component is fetched, so a reentrant call during
            // injection returns at once.
            this.injected = true;
            // Fetching the component here creates the manager if nothing has asked for it yet.
            AddPhoneFragmentInjector injector = (AddPhoneFragmentInjector) generatedComponent();
            // Only an AddPhoneFragment passes this cast; any other subclass of this base would
            // throw ClassCastException here.
            AddPhoneFragment addPhoneFragment = (AddPhoneFragment) (Object) this;
            // generatedComponent() must return a FragmentComponent, which supplies the app component providers and
            // the activity's tap blocker.
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            addPhoneFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            addPhoneFragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            addPhoneFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            addPhoneFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            // The fragment component itself is kept as the factory, so the screen can draw further
            // objects from it after injection.
            addPhoneFragment.factory = fragmentComponent;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Android's Fragment also routes this call to the Activity overload, so both may run on
        // one attach; the injected flag keeps the fields from being filled twice.
        ensureComponentContext();
        injectMembers();
    }
}
