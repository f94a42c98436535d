/*
 * Wires dependency injection into the TPV HTML payment fragment through an abstract MVP base.
 * getComponent lazily creates one FragmentComponentManager under a lock, and
 * initializeComponentContext wraps the host context with this fragment once. Both onAttach
 * overloads prepare that wrapper before injectFragment, which runs at most once thanks to
 * injected. Along with the shared collaborators, that run builds the fragment's factory as a
 * TpvHtmlPresenterFactory over the provided TpvHtmlComponent and a new PaymentSourceFactory made
 * from the session manager and endpoints.
 */
package app.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.payments.fragment.TpvHtmlFragment;

import androidx.viewbinding.ViewBinding;
import app.payment.checkout.PaymentSourceFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import di.TpvHtmlComponent;
import app.holder.TaggedHolder;
import android.content.ContextWrapper;
import session.SessionManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TpvHtmlBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Assigned only while holding componentLock; volatile lets the unlocked check in getComponent
     * see the finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public TpvHtmlBaseFragment() {
        hasBaseContext = false;
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // GeneratedComponentManager's name for the component below.
        return getComponent();
    }

    /**
     * Double-checked locking leaves one manager per fragment, and every call asks that manager for
     * the component.
     */
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A true hasBaseContext means the wrapper was already created, so it is returned even when
        // super.getContext() is null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes when no wrapper exists yet or it resolves to this activity; a fragment
        // re-attached from activity A to B fails the condition.
        a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after super.onAttach, so the fragment is attached before the component is first
        // built.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads call injectFragment, and the injected flag makes only the first call do
        // any work.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so inflated views receive the context that wraps this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Guarded by the null check, so the wrapper and hasBaseContext come from the first call after
     * attach and then stay fixed.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // injected flips before the casts and lookups, so a failure midway means later attaches
        // skip injection.
        if (injected) return;
        injected = true;
        // Throws ClassCastException unless the component is a TpvHtmlFragmentInjector and
        // FragmentComponent and this is a TpvHtmlFragment.
        FragmentComponent component = (FragmentComponent) ((TpvHtmlFragmentInjector) getComponent());
        TpvHtmlFragment fragment = ((TpvHtmlFragment) this);
        fragment.appUpdater = component.appComponent.appUpdater.get();
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        fragment.remoteConfig = component.appComponent.remoteConfigManager.get();
        TpvHtmlComponent tpvHtmlComponent = component.tpvHtmlComponentProvider.get();
        Endpoints endpoints = component.appComponent.endpoints.get();
        SessionManager sessionManager = component.appComponent.sessionManager.get();
        // Each injected fragment gets its own PaymentSourceFactory, made from the provided session
        // manager and endpoints.
        PaymentSourceFactory factory = new PaymentSourceFactory(sessionManager, endpoints);
        fragment.factory = new tpvhtml.TpvHtmlPresenterFactory(tpvHtmlComponent, factory);
    }
}
