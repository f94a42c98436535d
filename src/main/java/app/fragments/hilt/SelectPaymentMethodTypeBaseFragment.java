/*
 * Wires dependency injection into the fragment for selecting a payment method type through an
 * abstract MVP base. getComponent builds one FragmentComponentManager lazily under componentLock,
 * and initializeComponentContext wraps the host context with this fragment once. Both onAttach
 * overloads create that wrapper and then call injectFragment, which the injected flag limits to
 * one run. That run copies collaborators from the FragmentComponent into the concrete
 * SelectPaymentMethodTypeFragment, casting its factory to app.di.SelectPaymentMethodTypeFactory.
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
import es.bridavia.tienda.modules.payments.fragment.SelectPaymentMethodTypeFragment;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SelectPaymentMethodTypeBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile so the unlocked null check in getComponent sees a manager completely built under
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public SelectPaymentMethodTypeBaseFragment() {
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
     * Double-checked locking: at most one manager is ever created, and each call returns its
     * component.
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
        // The wrapper is returned whenever it exists, because hasBaseContext is only set where the
        // wrapper is created.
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
        // Holds when no wrapper exists or it resolves to the activity now attaching; moving from
        // activity A to activity B makes it false.
        a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs after super.onAttach, so the fragment is attached when its component is first
        // requested.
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
        // Views inflated through this fragment see a context wrapping it, not the bare host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Only the first call after attach creates the wrapper and sets hasBaseContext; later calls
     * change nothing.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (injected) return;
        // Marked before any cast or lookup, so a failure during injection is not retried on a
        // later attach.
        injected = true;
        // The component must be a SelectPaymentMethodTypeFragmentInjector and FragmentComponent,
        // and this a SelectPaymentMethodTypeFragment, or attach throws ClassCastException.
        FragmentComponent component = (FragmentComponent) ((SelectPaymentMethodTypeFragmentInjector) getComponent());
        SelectPaymentMethodTypeFragment fragment = ((SelectPaymentMethodTypeFragment) this);
        fragment.appUpdater = component.appComponent.appUpdater.get();
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        fragment.remoteConfig = component.appComponent.remoteConfigManager.get();
        // The provided object is cast to app.di.SelectPaymentMethodTypeFactory, so a provider
        // yielding another type fails here with ClassCastException.
        fragment.factory = (app.di.SelectPaymentMethodTypeFactory) component.selectPaymentMethodTypeFactory.get();
    }
}
