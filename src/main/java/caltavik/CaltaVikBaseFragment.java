/*
 * Hilt-style setup for LoginFragment: it lazily builds a FragmentComponentManager, wraps the
 * fragment's context and layout inflater with wrappers from
 * FragmentComponentManager.createContextWrapper, and on attach fills the LoginFragment's fields
 * from the fragment and app components. Both onAttach overloads run initComponentContext before
 * injectMembers. injectMembers then calls generatedComponent, which creates the manager on first
 * use. The context wrapper, the getContext flag and the injected flag are each set once per
 * instance and are never reset in this class.
 */
package caltavik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import android.content.ContextWrapper;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.ComponentHolderX;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.login.fragment.LoginFragment;

import app.feedback.BottomBarToast;

import app.config.RemoteConfigManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CaltaVikBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Built once by initComponentContext from super.getContext() and then returned by getContext.
     * Nothing here clears it, so a later attach keeps the first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the result of a_2.w(super.getContext()), taken in the same step that creates
     * componentContext. While true, getContext returns the stored wrapper even after
     * super.getContext() turns null.
     */
    public boolean disableGetContextFix = false;
    /**
     * Monitor used only while creating componentManager.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Makes injectMembers assign fields on its first call only, although both onAttach overloads
     * call it.
     */
    public boolean injected = false;

    /**
     * The outer null check skips the lock once the manager exists. The inner check stops two
     * threads that both saw null from each building a manager. Every call returns the single
     * manager's generatedComponent(), which injectMembers casts to FragmentComponent.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * The null test runs before initComponentContext. A never-attached fragment has the flag at
     * its default false, so it gets null instead of a wrapper built around a null base context.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Hands this fragment and the superclass factory to f_2.a0, and the fragment's default
     * ViewModel factory is whatever that call returns.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition passed here holds on first attach, when there is no wrapper yet, or when
        // the stored wrapper's activity is the one now attaching. Attaching to a different
        // activity makes it false.
        android.support.v4.media.session.a_2.f(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectMembers();
    }

    /**
     * Same order as the Activity overload but without the activity comparison: build the wrapper
     * first, then inject.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    /**
     * The inflater is cloned around a wrapper built from that inflater and this fragment, so views
     * inflated for this fragment get the wrapped context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflaterCloneInContext = super.onGetLayoutInflater(bundle);
        return inflaterCloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterCloneInContext, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Field injection from the fragment component, done once per instance
    public final void injectMembers() {
        if (!injected) {
            // The flag is set before any provider is read, so a repeat call during or after
            // injection returns at once.
            injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            // Requires the concrete instance to be a LoginFragment; any other subclass throws
            // ClassCastException here.
            LoginFragment fragment = (LoginFragment) (Object) this;
            AppComponent appComponent = fragmentComponent.appComponent;
            // App-wide objects come from appComponent providers, the double-tap blocker from the
            // activity component, and the factory from the fragment component's login provider.
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            fragment.factory = (ComponentHolderX) fragmentComponent.loginFactoryProvider.get();
        }
    }
}
