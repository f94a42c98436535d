/*
 * Supplies ShoppingListsHostFragment with a Hilt fragment component, a wrapped context for
 * getContext and inflation, and its injected fields, including a presenter built on the spot. Each
 * onAttach overload creates the wrapper before injecting, and injection is guarded so it runs once
 * per instance even when both overloads are called. The FragmentComponentManager is made lazily
 * under a lock and then reused.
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
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsHostFragment;
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListsHostPresenter;

import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.di.AppComponent;
import app.di.FragmentComponent;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableShoppingListsHostFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Created once from the host context; getContext hands it out and onAttach(Activity) uses it
     * to compare activities.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from a_2.w at wrapper creation; decides what getContext returns when the host context
     * is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null; the repeated check inside stops
        // a second creation.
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
        // With no host context and contextInjected false, null is returned and no wrapper is
        // built.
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
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Holds on first attach, when componentContext is null, or when the existing wrapper's
        // activity is the attaching one.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectFragment() {
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        // Throws ClassCastException unless this object is a ShoppingListsHostFragment.
        ShoppingListsHostFragment shoppingListsHostFragment = (ShoppingListsHostFragment) (Object) this;
        PaymentView paymentView = (PaymentView) generatedComponent();
        FragmentComponent fragmentComponent = (FragmentComponent) paymentView;
        // requireNonNull makes a null presenterDependencies fail here with NullPointerException
        // before the presenter is constructed.
        shoppingListsHostFragment.presenter = new ShoppingListsHostPresenter(Objects.requireNonNull((PresenterDependencies) fragmentComponent.appComponent.presenterDependencies.get()));
        AppComponent appComponent = fragmentComponent.appComponent;
        shoppingListsHostFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        // doubleTapBlocker is a new object from the fragment component's blockerFactory;
        // appUpdater and messageManager come from app-wide providers.
        shoppingListsHostFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        shoppingListsHostFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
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
