/*
 * Base for the segmented shopping lists host fragment that hooks it into a Hilt fragment component
 * and fills its fields on attach, including a presenter it builds itself. The context wrapper,
 * made once from the host context, is what getContext and the cloned layout inflater expose. Each
 * onAttach overload builds the wrapper before injecting, and flags on the wrapper and on injection
 * make later calls skip that work.
 */
package shoppinglists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.SegmentedShoppingListsHostFragment;
import es.bridavia.tienda.modules.main.shoppinglist.SegmentedShoppingListsPresenter;

import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import session.SessionManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableSegmentedShoppingListsHostFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * getContext returns this wrapper except when the host context is null and contextInjected is
     * false.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile and written under componentLock so generatedComponent creates it at most once
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock after creation; the inner one keeps a second thread from
        // replacing a manager made while it waited.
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
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            // The wrapper is built once; a later change of host context leaves it pointing at the
            // old one, which is the mismatch the onAttach(Activity) condition tests for.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // True before the first wrapper exists or when the stored wrapper's activity matches the
        // one attaching.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get this fragment's wrapped context instead of the inflater's own.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Throws ClassCastException unless this object is a SegmentedShoppingListsHostFragment.
        SegmentedShoppingListsHostFragment segmentedShoppingListsHostFragment = (SegmentedShoppingListsHostFragment) (Object) this;
        AddressPickerPresenter addressPickerPresenter = (AddressPickerPresenter) generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) addressPickerPresenter;
        // The presenter is constructed here with the app's session manager and presenter
        // dependencies, so each fragment instance gets its own rather than a provider-supplied
        // one.
        segmentedShoppingListsHostFragment.presenter = new SegmentedShoppingListsPresenter((SessionManager) fragmentComponent.appComponent.sessionManager.get(), (PresenterDependencies) fragmentComponent.appComponent.presenterDependencies.get());
        AppComponent appComponent = fragmentComponent.appComponent;
        segmentedShoppingListsHostFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        // doubleTapBlocker is created fresh from the fragment component; the other fields come
        // from app-wide providers.
        segmentedShoppingListsHostFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        segmentedShoppingListsHostFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
        // resolved but not stored
        appComponent.remoteConfig.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
