/*
 * Base bottom-sheet fragment that wires Dagger Hilt injection into
 * CustomerSupportActionListFragment. It follows the same lifecycle as the chat base: a lazily
 * created FragmentComponentManager behind double-checked locking, a context wrapper built on
 * attach and returned by getContext and the layout inflater, and a single injection pass. That
 * pass sets the router from the activity component's navigator, the factory from the component's
 * resetPasswordFactoryProvider, the locale provider and toast manager from the singleton
 * component, and builds a new ZendeskCustomerSupport from a new PushTokenProvider and the scope in
 * PresenterDependencies.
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
import app.ui.misc.LocaleProvider;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.view.fragment.BaseBottomSheetFragment;
import es.bridavia.tienda.modules.customersupport.ZendeskCustomerSupport;
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCustomerSupportFragment<P extends BaseErrorPresenter, V extends MessageView, VB extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetFragment<P, V, VB> implements GeneratedComponentManager {
    public boolean contextReady = false;
    public ContextWrapper componentContext;
    /**
     * volatile is needed for the double-checked lock in generatedComponent to publish the manager
     * safely.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectFragment, which is reached from both onAttach overloads during one attach.
     */
    public boolean injected = false;

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            CustomerSupportActionListFragmentInjector injector = (CustomerSupportActionListFragmentInjector) generatedComponent();
            // Only a CustomerSupportActionListFragment subclass passes this cast; any other fails
            // with ClassCastException.
            CustomerSupportActionListFragment fragment = (CustomerSupportActionListFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            fragment.router = component.activityComponent.navigator();
            DataSourceComponent singletonComponent = component.singletonComponent;
            RemoteConfigManager remoteConfigManager = (RemoteConfigManager) singletonComponent.remoteConfigManagerProvider.get();
            fragment.factory = (app.di.ComponentHolderY0) component.resetPasswordFactoryProvider.get();
            fragment.localeProvider = (LocaleProvider) singletonComponent.localeProviderProvider.get();
            // A new ZendeskCustomerSupport is created on each injection and uses the scope held by
            // the singleton's PresenterDependencies.
            fragment.customerSupportService = new ZendeskCustomerSupport(new es.bridavia.tienda.repository.push.entity.PushTokenProvider(), ((es.bridavia.tienda.common.base.PresenterDependencies) singletonComponent.presenterDependenciesProvider.get()).scope);
            fragment.messageManager = (BottomBarToast) singletonComponent.bottomBarToastProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Locking happens only while the manager is still null; the inner check stops a second
        // creation by a thread that was waiting.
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
        // Before attach, with no base context and contextReady false, the result is null instead
        // of a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone of the inflater bound to a wrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // The flag turns false only if a wrapper already exists and its activity is not the one
        // now attaching.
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
        // Only the first call builds the wrapper and sets contextReady; later calls leave both as
        // they are.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }
}
