/*
 * Wires dependency injection into the MIT payment-authentication fragment through an abstract MVP
 * base. A single FragmentComponentManager is created lazily under componentLock, and the host
 * context is wrapped once with this fragment. Both onAttach overloads create the wrapper before
 * injectFragment, which runs once and fills the concrete PaymentAuthenticationMITFragment's fields
 * from the FragmentComponent, including the presenter factory taken from mitPresenterFactory.
 * getContext and the layout inflater expose the wrapped context instead of the host's.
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
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PaymentAuthenticationMitBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Assigned once under componentLock; volatile lets the unlocked check in getComponent see the
     * completed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public PaymentAuthenticationMitBaseFragment() {
        this.hasBaseContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // GeneratedComponentManager's name for the component below.
        return getComponent();
    }

    /**
     * Double-checked locking creates at most one manager per fragment, and every call returns that
     * manager's component.
     */
    public final Object getComponent() {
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
        // hasBaseContext is set only where componentContext is created, so a true value means the
        // wrapper is returned even after the host context is gone.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Runs its body at most once; the wrapper and hasBaseContext are both derived from the same
     * super.getContext() value.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes true when no wrapper exists yet or it resolves to this same activity; after
        // attaching to activity A, re-attaching to B passes false.
        a_2.f(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Comes after super.onAttach, so the fragment is attached before getComponent first builds
        // the component.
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapping this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // Set before the casts and provider calls, so an exception part-way through is not retried
        // on a later attach.
        this.injected = true;
        // Attach fails with ClassCastException unless the component is a
        // PaymentAuthenticationMITFragmentInjector and FragmentComponent and this is a
        // PaymentAuthenticationMITFragment.
        FragmentComponent component = (FragmentComponent) ((PaymentAuthenticationMITFragmentInjector) getComponent());
        PaymentAuthenticationMITFragment fragment = (PaymentAuthenticationMITFragment) (Object) this;
        fragment.appUpdater = component.appComponent.appUpdater.get();
        // A fresh blocker from the factory's create call, one per injected fragment.
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        fragment.remoteConfig = component.appComponent.remoteConfigManager.get();
        fragment.factory = component.mitPresenterFactory.get();
    }
}
