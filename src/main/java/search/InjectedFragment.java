/*
 * Base fragment that joins a Hilt-style fragment component and fills the fields of a
 * SearchProductListFragment from it. Attaching through either onAttach overload first builds a
 * context wrapper once, then injects once, guarded by the injected flag. getContext and
 * onGetLayoutInflater hand out that wrapper context instead of the plain host context. The
 * component manager itself is created lazily under a lock.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Provides the injection context for the fragment.
 * <p></p>
 * {@link #injectMembers()} populates the fragment's fields from the generated component,
 * and {@link #getDefaultViewModelProviderFactory()} wraps the default ViewModelProvider.Factory.
 * <p>
 * P = BasePresenter
 * V = BaseView
 */
public abstract class InjectedFragment
        <P extends BasePresenter<?>,
                V extends BaseView,
                VB extends androidx.viewbinding.ViewBinding>

        extends BaseMvpFragment<P, V, VB>
        implements GeneratedComponentManager {

    /**
     * Volatile so that the manager built under componentLock is visible to later unlocked reads in
     * generatedComponent.
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    public ContextWrapper componentContext;
    /**
     * Set from the host context when the wrapper is first built. It lets getContext keep returning
     * the wrapper even when the superclass context is null.
     */
    public boolean contextCreated;
    public final Object componentLock = new Object();
    public boolean injected;

    public InjectedFragment() {
        super();
        contextCreated = false;
        injected = false;
    }

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no wrapper context exists yet and the superclass has no context.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super
                .getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure that the componentContext matches the activity.
        // We don't allow changing the activity for the lifetime of the Fragment
        boolean shouldCreateContext = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        android.support.v4.media.session.a_2.f(
                shouldCreateContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper built from this fragment, so views inflated through
        // it get that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper and later calls keep it, which is why onAttach
        // checks that the activity has not changed.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectMembers() {
        // The flag is set before injecting, so the second onAttach overload or a repeated attach
        // skips re-injection.
        if (!injected) {
            injected = true;
            // These casts assume the generated component implements both component types and that
            // this fragment is a SearchProductListFragment. Otherwise a ClassCastException is
            // thrown here.
            SearchProductListFragmentInjector component = (SearchProductListFragmentInjector) generatedComponent();

            SearchProductListFragment mFragment = (SearchProductListFragment) this;
            app.di.FragmentComponent componentIni = (app.di.FragmentComponent) component;

            mFragment.appUpdater = componentIni.appComponent.appUpdaterProvider.get();
            // Unlike the provider lookups around it, the blocker is created fresh through a
            // factory for this fragment.
            mFragment.doubleTapBlocker = componentIni.blockerFactory.create();
            mFragment.messageManager = componentIni.appComponent.messageManagerProvider.get();
            mFragment.remoteConfig = componentIni.appComponent.remoteConfigProvider.get();
            // A new factory holder is built on each injection, wrapping both the app component and
            // this fragment component.
            mFragment.factory = new app.di.ComponentHolderY0(new app.di.ComponentProvider(componentIni.appComponent, componentIni, -1));
            mFragment.cartManagerProvider = componentIni.createCartSummary();
            mFragment.analytics = componentIni.appComponent.analyticsTrackerProvider.get();
            mFragment.imageLoader = componentIni.appComponent.imageLoaderProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: the wrapper context comes first, then injection,
        // which reads the component.
        initContext();
        injectMembers();
    }
}
