/*
 * Wires dependency injection into the payment-authentication info fragment through an abstract
 * base over BaseFragment, not the MVP base used by its siblings. getComponent lazily builds a
 * single FragmentComponentManager under componentLock, and initializeComponentContext creates the
 * fragment's wrapped context once. Each onAttach overload prepares that context and then calls
 * injectFragment. The injected flag limits injection to the first of those calls, which fills the
 * concrete PaymentAuthenticationInfoFragment's fields, including a presenter built on the spot.
 */
package app.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.payments.AddPaymentMethodPresenter2;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationInfoFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PaymentAuthenticationInfoBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile for the double-checked read in getComponent; it is assigned only while
     * componentLock is held.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public PaymentAuthenticationInfoBaseFragment() {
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
     * At most one manager is ever created, even if several threads arrive before it exists; each
     * call asks it for the component.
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
        // Returns null only before attach; once the wrapper exists, hasBaseContext is true and the
        // wrapper is returned even without a host context.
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

    /**
     * Guarded by the null check, so the first call after attach fixes the wrapper and
     * hasBaseContext for the fragment's lifetime.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The condition is true on a first attach or on re-attaching to the activity the wrapper
        // already resolves to, and false for any other activity.
        a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads reach injectFragment, and injected makes whichever runs first do the
        // work.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps this fragment, so views inflated here see the fragment-level
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void injectFragment() {
        // injected flips before the casts and lookups, so a failure midway leaves injection
        // skipped on any later attach.
        if (injected) return;
        injected = true;
        // A ClassCastException is thrown here if the component is not a
        // PaymentAuthenticationInfoFragmentInjector and FragmentComponent, or this is not a
        // PaymentAuthenticationInfoFragment.
        FragmentComponent component = (FragmentComponent) ((PaymentAuthenticationInfoFragmentInjector) getComponent());
        PaymentAuthenticationInfoFragment fragment = (PaymentAuthenticationInfoFragment) (Object) this;
        // The presenter is constructed directly from the session manager and presenter
        // dependencies rather than fetched from a provider, giving this fragment its own instance.
        fragment.presenter = new AddPaymentMethodPresenter2(component.appComponent.sessionManager.get(), component.appComponent.presenterDependencies.get());
        fragment.appUpdater = component.appComponent.appUpdater.get();
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        component.appComponent.remoteConfigManager.get();
    }
}
