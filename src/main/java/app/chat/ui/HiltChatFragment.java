/*
 * Base fragment that wires Dagger Hilt injection into ChatFragment. The FragmentComponentManager
 * is created lazily under double-checked locking. On attach, the fragment's context is wrapped
 * with FragmentComponentManager.createContextWrapper, and then the fields are injected once: the
 * app updater, remote config, toast manager and image loader come from the app component, the
 * double-tap blocker from the activity component, and a new ChatPresenter.Factory is built.
 * getContext and onGetLayoutInflater return the wrapped context.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import app.imageview.ImageLoader;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.customersupport.fragment.ChatFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltChatFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Set together with componentContext, from the base context at that time, and read by
     * getContext.
     */
    public boolean contextReady = false;
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent cannot hand another thread a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectFragment, and the platform's onAttach(Context) also calls
     * onAttach(Activity), so this flag keeps injection to a single run.
     */
    public boolean injected = false;

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) generatedComponent();
            // The cast requires the concrete subclass to be ChatFragment; any other subclass fails
            // here with ClassCastException.
            ChatFragment fragment = (ChatFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            DataSourceComponent singletonComponent = component.appComponent;
            fragment.appUpdater = (AppUpdater) singletonComponent.appUpdaterProvider.get();
            fragment.doubleTapBlocker = component.activityComponent.doubleTapBlocker();
            fragment.remoteConfig = (RemoteConfigManager) singletonComponent.remoteConfigProvider.get();
            fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
            fragment.imageLoader = (ImageLoader) singletonComponent.imageLoaderProvider.get();
            fragment.factory = new es.bridavia.tienda.modules.customersupport.ChatPresenter.Factory(component.appComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids taking the lock once the manager exists; the second, under the
        // lock, stops two threads from both creating one.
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
        // Returns null only when there is no base context and contextReady is false; otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned against a wrapper context, so views inflated through it see that
        // context rather than the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // sameContext is false only when a wrapper already exists and the activity it resolves to
        // is not the one now attaching.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameContext = false;
        }
        android.support.v4.media.session.a_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    public final void initComponentContext() {
        // The wrapper is built only once; a later attach keeps the first one, which is why
        // onAttach(Activity) compares its activity with the new one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }
}
