/*
 * Base for the section list MVP fragment that builds its dependency component lazily, wraps its
 * context around that component and fills six fields on attach. Either onAttach overload first
 * builds the wrapped context once, then calls injectIfNeeded once, which reaches the component
 * through generatedComponent(). componentContext, injected, injectedOnAttach and componentManager
 * are per-instance state shared by these calls. Injection casts this to
 * SectionGenericListFragment, so that must be the concrete subclass.
 */
package app.sections;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.PresenterFactory;
import app.feedback.BottomBarToast;

import com.bumptech.glide.f_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSectionListFragmentBase
        <P extends BasePresenter<?>,V extends BaseView, VB extends ViewBinding>
        extends BaseMvpFragment<P,V,VB> implements GeneratedComponentManager {

    /**
     * Made once from the superclass context, and returned by getContext from then on instead of
     * the raw context.
     */
    public ContextWrapper componentContext;

    /**
     * The field is volatile so the unlocked read in generatedComponent() never sees a partly built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Taken from the superclass context when the wrapper is built; while it is false and the
     * superclass context is null, getContext returns null.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that the fields are assigned on the first attach only.
     */
    public boolean injectedOnAttach = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {

        if (componentManager == null) {
            synchronized (this.componentLock) {
                // Re-checking under the lock keeps a single manager when two threads pass the
                // unlocked check at once.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // This stops a wrapper from being built around a missing superclass context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectContextIfNeeded();
        return componentContext;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }


    public final void injectContextIfNeeded() {
        // Once set, the wrapper is never rebuilt, even if the superclass context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }


    public final void injectIfNeeded() {
        if (!injectedOnAttach) {
            // The flag is set before the component is fetched, so a failing cast is not retried on
            // a later attach.
            injectedOnAttach = true;
            SectionGenericListFragmentInjector injector = (SectionGenericListFragmentInjector) generatedComponent();
            // A subclass other than SectionGenericListFragment throws ClassCastException here.
            SectionGenericListFragment fragment = (SectionGenericListFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            AppComponent appComponent = component.appComponent;
            // Application-wide values come from appComponent providers, while the presenter
            // factory and cart summary come from the fragment component itself.
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // doubleTapBlocker is filled from the activity component's navigator(), not from the
            // app component.
            fragment.doubleTapBlocker = component.activityComponent.navigator();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigProvider.get();
            fragment.factory = (PresenterFactory) component.presenterFactoryProvider.get();
            fragment.cartManagerProvider = component.createCartSummary();
        }
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        android.support.v4.media.session.a_2.f(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) ==
                activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        // The wrapped context is built before any field is injected.
        injectContextIfNeeded();
        injectIfNeeded();
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextIfNeeded();
        injectIfNeeded();
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                localInflater,
                this));
    }
}
