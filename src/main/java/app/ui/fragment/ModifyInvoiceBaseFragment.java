/*
 * Base for the modify-invoice fragment that ties it to a Hilt component. It wraps the host
 * context, lazily creates the component manager, and fills the fragment's fields from that
 * component. Both onAttach overloads create the context wrapper and then inject, and both
 * getContext and the layout inflater hand out that wrapper instead of the raw host context.
 * injectDependencies casts this to ModifyInvoiceFragment, so injection succeeds only when that is
 * the concrete subclass.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment;

import app.config.RemoteConfigManager;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.ModifyInvoiceViewModelFactory;
import app.feedback.BottomBarToast;
import app.ui.misc.LocaleProvider;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class ModifyInvoiceBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Built once from the first base context and reused afterwards; onAttach(Activity) compares
     * its activity with any later one.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from a_2.w on the base context; getContext returns null only while the base context is
     * null and this flag is false.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs only while the wrapper is unset, so a later attach keeps the first wrapper and flag.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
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
        // Once contextReady is true, the cached wrapper is returned even after the base context
        // becomes null.
        if (super.getContext() == null && !this.contextReady) {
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
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes a_2.f the condition that no wrapper exists yet or that it belongs to this same
        // activity, together with a message about retained fragments.
        android.support.v4.media.session.a_2.f(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater receive the component-aware context wrapper rather
        // than the plain host context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    // Injects the fragment's dependencies only once.
    public final void injectDependencies() {
        // androidx Fragment.onAttach(Context) also calls onAttach(Activity) when a host activity
        // exists, so both overloads reach here during one attach. The flag is set before any field
        // is filled, which limits injection to the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component must implement both the generated injector and FragmentComponent, because
        // it is cast to each.
        ModifyInvoiceFragment_GeneratedInjector modifyInvoiceFragment_GeneratedInjector = (ModifyInvoiceFragment_GeneratedInjector) generatedComponent();
        AppComponent appComponent = ((FragmentComponent) modifyInvoiceFragment_GeneratedInjector).appComponent;
        ModifyInvoiceFragment modifyInvoiceFragment = (ModifyInvoiceFragment) (Object) this;
        modifyInvoiceFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
        FragmentComponent fragmentComponent = (FragmentComponent) modifyInvoiceFragment_GeneratedInjector;
        modifyInvoiceFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerProvider.provide();
        modifyInvoiceFragment.messageManager = (BottomBarToast) appComponent.messageManagerProvider.get();
        modifyInvoiceFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigProvider.get();
        // The view-model factory is built from the provider held by the fragment component's
        // view-model factory binding.
        modifyInvoiceFragment.factory = new ModifyInvoiceViewModelFactory(((di.ViewModelFactory) fragmentComponent.viewModelFactoryProvider.get()).provider);
        modifyInvoiceFragment.helper = (LocaleProvider) appComponent.localeProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectDependencies();
    }
}
