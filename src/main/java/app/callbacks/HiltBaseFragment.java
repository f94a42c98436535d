/*
 * Base fragment that creates a Hilt FragmentComponentManager on demand, wraps the host context in
 * a ContextWrapper built by that manager's helper, and injects dependencies when attached. Either
 * onAttach overload first sets up the wrapper and then injects, and the injected flag limits
 * injection to one pass per instance. getContext and onGetLayoutInflater hand out the wrapped
 * context instead of the raw one. Injection casts this to ServiceRatingFragment, so only that
 * subclass can be attached.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import androidx.viewbinding.ViewBinding;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.servicerating.fragment.ServiceRatingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile, so that the double-checked lock in generatedComponent shows other threads a fully
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public ContextWrapper contextWrapper;
    /**
     * Set from a_2.w when the wrapper is first created; when true, getContext goes on to the
     * wrapper even while the host context is null.
     */
    public boolean disableGetContext;
    public boolean injected;

    public HiltBaseFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContext = false;
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so only one manager is created even
        // when threads race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null unless disableGetContext is set. Otherwise the
        // wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // The condition passed to a_2.f holds when no wrapper exists yet or when the wrapper's
        // activity is the one now attaching. A second attach to a different activity fails that
        // condition and is reported with this message.
        android.support.v4.media.session.a_2.f(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is a wrapper built around the original inflater, so
        // inflated views get the wrapped context instead of the plain one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // Runs only while contextWrapper is null, so the wrapper and disableGetContext are fixed
        // on the first call.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Injects the service rating fragment's dependencies only once.
    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before any provider is read, so neither the second onAttach overload
            // nor a provider that throws leads to a second pass.
            this.injected = true;
            Object injector = generatedComponent();
            // This cast throws ClassCastException for any subclass other than
            // ServiceRatingFragment.
            ServiceRatingFragment serviceRatingFragment = (ServiceRatingFragment) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            serviceRatingFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // doubleTapBlocker comes from a fresh create() call, while the other fields come from
            // the app component's providers; factory is set to the fragment component itself.
            serviceRatingFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
            serviceRatingFragment.messageManager = (BottomBarToast) appComponent.messageManagerProvider.get();
            serviceRatingFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigProvider.get();
            serviceRatingFragment.factory = fragmentComponent;
        }
    }

    /**
     * This overload and the Activity one both call initContextWrapper and then injectFragment; the
     * guards in those methods turn a second run into a no-op.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
