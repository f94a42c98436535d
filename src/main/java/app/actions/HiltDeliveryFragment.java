/*
 * Supplies the Hilt wiring for the delivery fragment. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context and layout inflater with component-aware
 * wrappers, and injects the delivery fragment's fields once when attached. Both onAttach overloads
 * call initContextWrapper before injectFragmentFields, so the wrapper exists before injection
 * reads the component. Injection casts this to DeliveryFragment, so a subclass of any other type
 * fails at attach time.
 */
package app.actions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import di.ViewModelFactory;
import app.feedback.BottomBarToast;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import formatting.DateFormatter;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltDeliveryFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Declared volatile so that the double-checked creation in generatedComponent publishes a
     * fully built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in initContextWrapper from the platform context. When true, getContext keeps returning
     * the wrapper even after the platform context becomes null.
     */
    public boolean contextInjected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectFragmentFields, and this flag makes sure the fields are
     * assigned only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips locking once the manager exists, and the second check inside the
        // lock stops two threads from creating separate managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with no platform context and no injected context, this returns null
        // instead of building a wrapper around a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        boolean sameContext = true;
        // The wrapper is created only once, so this compares the activity behind the stored
        // wrapper with the new activity to catch a re-attach to a different one.
        if (hiltContextWrapper != null && FragmentComponentManager.findActivity(hiltContextWrapper) != activity) {
            sameContext = false;
        }
        android.support.v4.media.session.a_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragmentFields();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built for this fragment, so views it inflates use
        // the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Later calls keep the first wrapper even if the platform context changes, which is why
        // onAttach checks the activity first.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragmentFields() {
        if (!this.injected) {
            this.injected = true;
            // Each field is fetched once here, either from the fragment-level component or from
            // the app component it holds.
            DeliveryFragment_GeneratedInjector deliveryFragment_GeneratedInjector = (DeliveryFragment_GeneratedInjector) generatedComponent();
            DeliveryFragment deliveryFragment = (DeliveryFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) deliveryFragment_GeneratedInjector;
            DataSourceComponent dataSourceComponent = fragmentComponent.appComponent;
            deliveryFragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
            deliveryFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            deliveryFragment.messageManager = (BottomBarToast) dataSourceComponent.messageManagerProvider.get();
            deliveryFragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigProvider.get();
            deliveryFragment.factory = (ViewModelFactory) fragmentComponent.viewModelFactoryProvider.get();
            deliveryFragment.tracker = (DateFormatter) dataSourceComponent.dateFormatterProvider.get();
            deliveryFragment.executorService = (PendingJobs) dataSourceComponent.pendingJobsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This follows the same order as the Activity overload, wrapper first and then injection;
        // the null check and the injected flag keep the work from repeating when both overloads
        // run.
        initContextWrapper();
        injectFragmentFields();
    }
}
