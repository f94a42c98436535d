/*
 * Wires dependency injection into the newer MIT payment-authentication fragment through an
 * abstract MVP base. getComponent lazily creates one FragmentComponentManager under a lock, and
 * initializeComponentContext wraps the host context with this fragment once. Both onAttach
 * overloads create the wrapper and then call injectFragment, which the injected flag limits to one
 * run. That run fills the concrete PaymentAuthenticationMITFragmentNew's fields from the
 * FragmentComponent, taking its presenter factory from the same mitPresenterFactory provider as
 * the older MIT fragment.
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
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationMITFragmentNew;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentComponent;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PaymentAuthenticationMitNewBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile so that the unlocked read in getComponent observes a manager fully built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    public ContextWrapper componentContext;
    public boolean injected;

    public PaymentAuthenticationMitNewBaseFragment() {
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
     * Only one thread creates the manager, even if several see null before the lock; all callers
     * get its component.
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
        // Null only before the wrapper exists; afterwards hasBaseContext keeps the wrapper being
        // returned when super.getContext() is null.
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
        // True on a first attach or a re-attach to the activity the existing wrapper resolves to;
        // false when the activity differs.
        a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection runs after super.onAttach, so the fragment is attached before its component is
        // first built.
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads end here, and injected makes only the first call do the work.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so views inflated for this fragment get the fragment-wrapped
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * The null guard makes the first call after attach fix both the wrapper and hasBaseContext.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(base, this);
            hasBaseContext = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is raised before the casts and lookups, so a failure midway is not retried on a
        // later attach.
        if (injected) return;
        injected = true;
        // Throws ClassCastException unless the component is a
        // PaymentAuthenticationMITFragmentNewInjector and FragmentComponent and this is a
        // PaymentAuthenticationMITFragmentNew.
        FragmentComponent component = (FragmentComponent) ((PaymentAuthenticationMITFragmentNewInjector) getComponent());
        PaymentAuthenticationMITFragmentNew fragment = ((PaymentAuthenticationMITFragmentNew) (Object) this);
        fragment.appUpdater = component.appComponent.appUpdater.get();
        // The blocker comes from a factory's create call rather than a provider get, one per
        // fragment.
        fragment.doubleTapBlocker = component.blockerFactory.create();
        fragment.messageManager = component.appComponent.bottomBarToast.get();
        fragment.remoteConfig = component.appComponent.remoteConfigManager.get();
        fragment.factory = component.mitPresenterFactory.get();
    }
}
