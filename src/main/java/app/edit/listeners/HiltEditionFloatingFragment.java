/*
 * Base fragment that connects an EditionFloatingFragment to its Hilt component. It lazily creates
 * one FragmentComponentManager and wraps the host context so the fragment's context and inflated
 * views resolve through that component. It fills the fragment's dependencies once, on first
 * attach. Both onAttach overloads call initializeContext before injectFragment, so the wrapper
 * exists before injection and before getContext or the inflater hand it out. injectFragment casts
 * this to EditionFloatingFragment, so the cast fails for any other subclass.
 */
package app.edit.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.EditionFloatingPresenterFactory;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.FullBaseView;
import es.bridavia.tienda.common.base.ScreenPresenter;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.PaymentAuthFragment;
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment;
import android.content.ContextWrapper;

public abstract class HiltEditionFloatingFragment<P extends ScreenPresenter<?>, V extends FullBaseView, B extends androidx.viewbinding.ViewBinding> extends PaymentAuthFragment<P, V, B> implements GeneratedComponentManager {
    /**
     * Created once in initializeContext and then reused for the fragment's lifetime.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object lock = new Object();
    /**
     * Guards injectFragment so repeated attach calls do not overwrite already injected fields.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips locking once the manager exists. The inner check stops two threads
        // that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the fragment has no host context and contextInjected is false.
        // Otherwise it returns the component wrapper instead of the plain host context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initializeContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater uses a context wrapped with this fragment, so views inflated through
        // it resolve through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // Builds the wrapper only the first time; later calls keep the first wrapper even if the
        // host context changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before resolving dependencies, so a second attach returns early instead of injecting
        // again.
        this.injected = true;
        EditionFloatingFragment_GeneratedInjector editionFloatingFragment_GeneratedInjector = (EditionFloatingFragment_GeneratedInjector) generatedComponent();
        EditionFloatingFragment editionFloatingFragment = (EditionFloatingFragment) (Object) this;
        FragmentComponent fragmentComponent = (FragmentComponent) editionFloatingFragment_GeneratedInjector;
        DataSourceComponent dataSourceComponent = fragmentComponent.appComponent;
        // These fields come from the app-level component's providers; the double-tap blocker and
        // cart summary come from the fragment component.
        editionFloatingFragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
        editionFloatingFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerProvider.create();
        editionFloatingFragment.messageManager = (BottomBarToast) dataSourceComponent.toastProvider.get();
        editionFloatingFragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigProvider.get();
        // A new presenter factory is built per injection from the app component.
        editionFloatingFragment.factory = new EditionFloatingPresenterFactory(fragmentComponent.appComponent);
        editionFloatingFragment.cartManagerProvider = fragmentComponent.createCartSummary();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectFragment();
    }
}
