/*
 * Gives a GarvaNix tab fragment its Hilt fragment component and fills its fields on attach.
 * generatedComponent lazily creates one FragmentComponentManager and reuses it; getContext and
 * onGetLayoutInflater hand out a context wrapped for this fragment; both onAttach overloads build
 * that wrapper first and then inject. Repeat attach calls skip the wrapper and injection work
 * because each guards on its own field.
 */
package shoppinglists;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.main.fragment.shoppinglist.GarvaNixTabFragment;

import analytics.CompositeAnalyticsTracker;

import app.config.RemoteConfigManager;
import app.feedback.BottomBarToast;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.GarvaNixFactory;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.imageview.ImageLoader;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base for GarvaNixTabFragment. It supplies a HiltContextWrapper and fills the fragment's fields
 * once. Subclasses must be GarvaNixTabFragment, because injectFragment casts this.
 */
public abstract class InjectableGarvaNixTabFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Created from the host context on the first initContextWrapper call and returned by
     * getContext from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so a manager written inside the lock is seen whole by threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Records the a_2.w result for the host context at wrapper creation; getContext uses it when
     * the host context is null.
     */
    public boolean contextInjected = false;
    public final Object componentLock = new Object();
    public boolean fragmentInjected = false;

    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking once the manager exists; the second, under
        // componentLock, stops two threads from each creating one.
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
        // Returns null only when the host context is null and contextInjected is false; otherwise
        // the wrapper is built if needed and returned.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the wrapper resolves to the same activity that
        // is now attaching.
        android.support.v4.media.session.a_2.f(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper of its own context tied to this fragment, so
        // inflated views see that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // Both onAttach overloads call this, so the flag is what keeps injection to one run.
        if (this.fragmentInjected) {
            return;
        }
        this.fragmentInjected = true;
        GarvaNixTabFragment garvaNixTabFragment = (GarvaNixTabFragment) this;
        AddressListPresenter addressListPresenter = (AddressListPresenter) generatedComponent();
        // App-level objects come from appComponent providers; doubleTapBlocker is new per call
        // from blockerFactory and factory comes from a fragment-level provider.
        FragmentComponent fragmentComponent = (FragmentComponent) addressListPresenter;
        AppComponent appComponent = fragmentComponent.appComponent;
        garvaNixTabFragment.appUpdater = (AppUpdater) appComponent.appUpdater.get();
        garvaNixTabFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
        garvaNixTabFragment.messageManager = (BottomBarToast) appComponent.messageManager.get();
        garvaNixTabFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfig.get();
        garvaNixTabFragment.factory = (GarvaNixFactory) fragmentComponent.garvaNixFactoryProvider.get();
        garvaNixTabFragment.imageLoader = (ImageLoader) appComponent.imageLoader.get();
        garvaNixTabFragment.analytics = (CompositeAnalyticsTracker) appComponent.analyticsTracker.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }
}
