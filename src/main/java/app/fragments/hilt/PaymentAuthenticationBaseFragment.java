/*
 * Wires dependency injection into the payment-authentication fragment through an abstract MVP
 * base. getComponent builds one FragmentComponentManager lazily under a lock, and
 * initializeComponentContext wraps the host context once. Both onAttach overloads create that
 * wrapper before calling injectFragment, which runs at most once and copies collaborators from the
 * FragmentComponent into fields of the concrete PaymentAuthenticationFragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, so code and views under this fragment see it
 * instead of the host's.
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
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PaymentAuthenticationBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked null check in getComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public PaymentAuthenticationBaseFragment() {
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
     * Double-checked locking: the first callers race on componentLock, only one creates the
     * manager, and every call returns that manager's component.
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
        // When hasBaseContext is true the wrapper was already built, so it keeps being returned
        // even once super.getContext() is null.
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
        // True when there is no wrapper yet or it resolves to the activity now attaching; a
        // retained fragment moved from activity A to B makes it false.
        a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection comes after super.onAttach, so the fragment is attached when getComponent
        // first builds its component.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Runs once per fragment; later calls keep the first wrapper, and hasBaseContext records
     * a_2.w's result on that same base context for getContext's check.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // injected is set before any lookup, so a cast or provider failure part-way through is not
        // retried on a later attach.
        if (injected) return;
        injected = true;
        // The component must be both a PaymentAuthenticationFragmentInjector and a
        // FragmentComponent, and this must be a PaymentAuthenticationFragment, or the attach
        // throws ClassCastException.
        FragmentComponent component = (FragmentComponent) ((PaymentAuthenticationFragmentInjector) getComponent());
        PaymentAuthenticationFragment fragment = ((PaymentAuthenticationFragment) (Object) this);
        fragment.appUpdater = component.appComponent.appUpdater.get();
        // The blocker comes from a factory's create call, so each injected fragment gets its own,
        // while the other fields come from provider lookups.
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        fragment.remoteConfig = component.appComponent.remoteConfigManager.get();
        fragment.presenterFactory = component.presenterFactory.get();
        fragment.strategyProviderFactory = component.strategyProviderFactory.get();
    }
}
