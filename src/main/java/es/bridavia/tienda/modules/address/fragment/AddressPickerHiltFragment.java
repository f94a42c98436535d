/*
 * Abstract base for a bottom-sheet address picker that gives it a Hilt component, a wrapped
 * context and its dependencies. Either onAttach overload wraps the host context once and then runs
 * injectIfNeeded. Unlike the other address bases, that injection builds a new
 * AddressPickerPresenter itself, from the app component's repository and presenter dependencies.
 * It also sets doubleTapBlocker and messageManager. The component manager is created lazily with
 * double-checked locking.
 */
package es.bridavia.tienda.modules.address.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment;
import es.bridavia.tienda.modules.addresses.AddressPickerPresenter;
import es.bridavia.tienda.repository.profile.AddressPickerRepositoryImpl;


import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class AddressPickerHiltFragment<P extends BaseErrorPresenter, V extends MessageView, VB extends ViewBinding> extends BaseMvpBottomSheetFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Built on the first initContext call and returned by getContext from then on.
     */
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public boolean contextCreated = false;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @java.lang.Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Only one thread can create the manager. The inner null check catches a manager
            // created while this thread waited for the lock.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override
    public final Context getContext() {
        // While detached, with no host context and contextCreated false, the method returns null
        // without building a wrapper.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @java.lang.Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition is true on a first attach, or when the existing wrapper belongs to the
        // same activity that is attaching.
        android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @java.lang.Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone binds inflation in this bottom sheet to the fragment's component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextCreated = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first means later onAttach calls never build a second presenter.
            injected = true;
            AddressPickerFragment_GeneratedInjector_FragmentGenInj injector = (AddressPickerFragment_GeneratedInjector_FragmentGenInj) generatedComponent();
            // The cast requires an AddressPickerFragment. The fields are assigned through the
            // BaseMvpBottomSheetFragment type that declares them.
            BaseMvpBottomSheetFragment fragment = (AddressPickerFragment) (Object) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            // A new presenter is constructed on each first injection, so every fragment instance
            // gets its own presenter.
            fragment.presenter = new AddressPickerPresenter((AddressPickerRepositoryImpl) appComponent.addressPickerRepositoryProvider.get(), (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
            fragment.doubleTapBlocker = component.activityComponent.doubleTapBlocker();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
        }
    }

    @java.lang.Override
    public final void onAttach(Context context) {
        // The superclass attach runs first so that initContext sees the host context.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }
}
