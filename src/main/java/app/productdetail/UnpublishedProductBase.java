/*
 * Base fragment for UnpublishedProductFragment that works with Hilt. generatedComponent lazily
 * creates the component manager, ensureComponentContext builds a context wrapper once, and
 * onGetLayoutInflater clones inflaters with the component's context. Both onAttach overloads call
 * ensureComponentContext and then injectFragment, which fills the fragment's fields once.
 * setupPresenter hands off to createPresenter, which is empty here and is left for a subclass to
 * override.
 */
package app.productdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.UnpublishedProductPresenterFactory;
import app.feedback.BottomBarToast;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.products.fragment.UnpublishedProductFragment;

public abstract class UnpublishedProductBase<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding>
        extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Volatile, paired with componentLock, so the manager assigned inside the synchronized block
     * is seen in full by other threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Set alongside the wrapper from the base context; it keeps getContext from returning null
     * after the base context goes away.
     */
    public boolean hiltContextAvailable;

    /**
     * Assigned only while it is still null, so the first wrapper built stays in place.
     */
    public ViewComponentManager.FragmentContextWrapper componentContextWrapper;

    public final Object componentLock = new Object();

    /**
     * Guards injectFragment so that fields are assigned only once.
     */
    public boolean injected;

    public UnpublishedProductBase() {
        this.injected = false;
        this.hiltContextAvailable = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking after creation, and the second, under the lock, ensures
        // that only one manager is ever created.
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // The result is null only when both the base context is null and the flag is false;
        // otherwise it is the wrapper, built on demand.
        if (super.getContext() == null && !this.hiltContextAvailable) {
            return null;
        }
        ensureComponentContext();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = false;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper hiltContextWrapper = this.componentContextWrapper;
        // True on the first attach, or when the wrapper's activity is the activity given now; the
        // value is passed with the message on the next line.
        if (hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) {
            sameActivity = true;
        }
        android.support.v4.media.session.a_2.f(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a wrapper built from it and this fragment, so the fragment's
        // views inflate against the component's context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.componentContextWrapper == null) {
            // Wraps the current base context first, and then takes the flag from that same
            // context.
            this.componentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Set before the components are fetched, so a second call skips injection entirely.
            this.injected = true;
            app.di.FragmentComponent fragmentComponent = (app.di.FragmentComponent) generatedComponent();
            app.di.AppComponent appComponent = fragmentComponent.appComponent;
            // Throws ClassCastException unless this is an UnpublishedProductFragment.
            UnpublishedProductFragment fragment = (UnpublishedProductFragment) (Object) this;
            fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // doubleTapBlocker and the ComponentProvider come from the fragment component, and the
            // remaining fields come from app-component providers.
            fragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            // Each injection builds a new presenter factory from both components and 0.
            fragment.factory = new UnpublishedProductPresenterFactory(new app.di.ComponentProvider(appComponent, fragmentComponent, 0));
        }
    }

    /** Builds the fragment's presenter (the fragment's createPresenter) once its fields are injected. */
    public void createPresenter() {
    }

    @Override
    public void setupPresenter() {
        // Needs injection to have run first, so that a subclass's createPresenter finds the
        // factory already set.
        createPresenter();
    }
}
