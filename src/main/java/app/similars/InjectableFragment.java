/*
 * Base fragment that gives the similar-products list fragment Hilt-style injection. A lazily built
 * FragmentComponentManager supplies the generated component. On attach the host context is wrapped
 * once, then dependencies from the component and its data-source component are copied into
 * SimilarProductListFragment's fields, also once. getContext and the layout inflater expose the
 * wrapped context so views can reach the component. setupPresenter and setupViews forward to
 * initPresenter and init, which subclasses override.
 */
package app.similars;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import analytics.CompositeAnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.config.RemoteConfigManager;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.di.PresenterFactory;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;
import android.content.ContextWrapper;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding>
    extends BaseMvpFragment<P, V, VB>
    implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking in generatedComponent publishes a fully built
     * manager; lock is the monitor for that one-time creation.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the fields are assigned, so a re-attach skips injection and keeps the first
     * instances.
     */
    public boolean injected = false;

    @Override
    @NonNull
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Built by initComponentContext from the base context and kept for the fragment's lifetime,
     * which is why re-attaching elsewhere is rejected.
     */
    public ContextWrapper componentContext;

    public boolean parentIsHilt = false;

    @Override

    public final Context getContext() {
        // Before attach there is no base context, and unless parentIsHilt is set null is returned
        // as for a plain fragment; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !parentIsHilt) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    @NonNull

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach must reach the
        // same activity the wrapper was built from.
        a_2.f(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a component wrapper so views inflated through it see the
        // fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));

    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            parentIsHilt = a_2.w(super.getContext());
        }
    }

    // Injects the fragment's dependencies once, on the first attach.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            // These casts require the component to implement both
            // SimilarProductListFragmentInjector and FragmentComponent and this to be a
            // SimilarProductListFragment; otherwise a ClassCastException is thrown after injected
            // is already true.
            SimilarProductListFragmentInjector injector = (SimilarProductListFragmentInjector) generatedComponent();
            SimilarProductListFragment fragment = (SimilarProductListFragment) this;
            FragmentComponent component = (FragmentComponent) injector;
            DataSourceComponent dataSourceComponent = component.dataSourceComponent;
            fragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
            fragment.doubleTapBlocker = component.doubleTapBlockerFactory.create();
            fragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigManagerProvider.get();
            // Unlike the other fields, this stores what cartManagerProvider() returns rather than
            // a get() result.
            fragment.cartManagerProvider = component.cartManagerProvider();
            fragment.presenterFactory = (PresenterFactory) component.presenterFactoryProvider.get();
            fragment.eventReporter = (ImageLoader) dataSourceComponent.imageLoaderProvider.get();
            fragment.dialogBuilderFactory = (CompositeAnalyticsTracker) dataSourceComponent.analyticsTrackerProvider.get();

        }
    }

    /** Builds the fragment's presenter (SimilarProductListFragment.initPresenter) once the fields are injected. */
    public void initPresenter() {
    }

    /** Sets up the fragment's views (SimilarProductListFragment.init). */
    public void init() {
    }

    @Override
    public void setupPresenter() {
        initPresenter();
    }

    @Override
    public void setupViews() {
        // The base setup runs before init, so subclass view code sees whatever the base prepared.
        super.setupViews();
        init();
    }

    @CallSuper

    @Override
    public final void onAttach(@NonNull Context context) {
        // Both onAttach overloads do the same setup; the null check on componentContext and the
        // injected flag make a second pass do nothing.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }


}
