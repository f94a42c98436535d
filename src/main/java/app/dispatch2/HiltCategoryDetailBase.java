/*
 * Hooks a category detail fragment into Hilt. On the first onAttach it builds a wrapped context.
 * It then gets a FragmentComponentManager, created lazily, and uses its component to copy
 * app-level and fragment-level dependencies into fields of CategoryDetailFragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts in place of the plain host context. The
 * hiltContext, contextReady and injected fields are set once on attach and read afterwards.
 * Injection needs generatedComponent to yield a FragmentComponent and this object to be a
 * CategoryDetailFragment.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import di.CategoryDetailFactory;
import app.di.FragmentComponent;

import app.feedback.BottomBarToast;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;
import session.SessionManager;
import app.imageview.ImageLoader;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.categories.fragment.CategoryDetailFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCategoryDetailBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile lets the double-checked lock in generatedComponent() hand other threads a fully built manager rather
     * than a half-constructed one.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock for the one-time creation of componentManager, kept apart from the fragment
     * object itself.
     */
    public final Object componentLock = new Object();
    /**
     * Wrapped context built once by initContext and returned by getContext; it stays null until
     * the fragment is first attached.
     */
    public ContextWrapper hiltContext;
    /**
     * Set by initContext from the base context; getContext reads it to decide whether to still
     * return hiltContext once the base context reads null.
     */
    public boolean contextReady = false;
    /**
     * Lets both onAttach overloads run on one attach while injection happens only once.
     */
    public boolean injected = false;


    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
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
        // Before any attach the base context is null and contextReady is false, so callers get
        // null rather than a wrapper around nothing.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed, together with this fragment, to f_2.a0, and
        // that call's result is returned in its place.
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContext;
        boolean sameActivity = false;
        // True when no wrapper exists yet, as on a first attach, or when the existing wrapper
        // resolves to the same activity now attaching; a different activity means the fragment
        // outlived its first host.
        if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
            sameActivity = true;
        }
        a_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned rather than changed in place, with its context wrapped together
        // with this fragment, so views inflated through it see the wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.hiltContext == null) {
            // Built only on the first call; later calls keep the first wrapper, which is why
            // onAttach compares activities before reaching here.
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set before the lookups, so if a provider throws, a later attach will not
            // retry injection.
            this.injected = true;
            // The object from generatedComponent() must be a FragmentComponent; any other type throws
            // ClassCastException here.
            FragmentComponent fragmentComponent = (FragmentComponent) ((CategoryDetailComponentFactory) generatedComponent());
            // The cast through Object compiles for any subclass but fails at run time unless this
            // instance really is a CategoryDetailFragment.
            CategoryDetailFragment categoryDetailFragment = (CategoryDetailFragment) (Object) this;
            AppComponent appComponent = fragmentComponent.appComponent;
            categoryDetailFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // Unlike the neighbouring provider lookups, this value comes from a factory on the
            // fragment component via create().
            categoryDetailFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            categoryDetailFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            categoryDetailFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            categoryDetailFragment.factory = (CategoryDetailFactory) fragmentComponent.categoryDetailFactoryProvider.get();
            // Filled from a method on the fragment component rather than from a provider's get().
            categoryDetailFragment.cartManagerProvider = fragmentComponent.createCartSummary();
            categoryDetailFragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
            SessionManager sessionManager = (SessionManager) appComponent.sessionManagerProvider.get();
            CompositeAnalyticsTracker compositeAnalyticsTracker = (CompositeAnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload, context first and then injection, but without the
        // same-activity check.
        initContext();
        injectFragment();
    }
}
