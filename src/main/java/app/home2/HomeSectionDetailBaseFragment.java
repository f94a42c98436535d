/*
 * Attaches a HomeSectionDetailFragment to its Hilt fragment component and assigns its dependency
 * fields. The first attach wraps the host context, and injectFragment then reads app-level and
 * fragment-level providers from a FragmentComponentManager that generatedComponent builds lazily
 * under componentLock. getContext and onGetLayoutInflater return wrapped contexts instead of the
 * raw host. The injected flag keeps injection to a single pass per instance.
 */
package app.home2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.home.fragment.HomeSectionDetailFragment;

import app.config.RemoteConfigManager;
import app.di.FragmentComponent;
import app.di.PresenterFactory;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;

import android.content.ContextWrapper;

public abstract class HomeSectionDetailBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Kept after the first attach, so a later attach from a different activity can be detected.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Derived from the base context when the wrapper is made. If it is true, getContext returns
     * the wrapper even when the base context is null.
     */
    public boolean hasPendingContext = false;
    /**
     * Volatile so the first, unlocked check in generatedComponent reads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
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
        // Gives null only when there is no base context and hasPendingContext is false; otherwise
        // it gives the wrapper.
        if (super.getContext() == null && !this.hasPendingContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Skipped on the first attach, when no wrapper exists. Afterwards, the stored wrapper must
        // resolve to the same activity instance, and the result goes to a_2.f.
        ContextWrapper contextWrapper = this.componentContext;
        boolean contextMatches = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        android.support.v4.media.session.a_2.f(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper around the inflater, so views inflated here get this
        // fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Creates the wrapper once. A later change of super.getContext() neither replaces it nor
        // recomputes hasPendingContext.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasPendingContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // The flag is raised before the lookups, so a repeat call injects nothing, and a provider
        // failure leaves later fields unset.
        if (!this.injected) {
            this.injected = true;
            // The cast goes through Object, so it is checked only at run time, where a mismatch
            // throws ClassCastException.
            HomeSectionDetailFragment homeSectionDetailFragment = (HomeSectionDetailFragment) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) ((HomeSectionDetailFragmentInjector) generatedComponent());
            homeSectionDetailFragment.appUpdater = (AppUpdater) fragmentComponent.appComponent.appUpdaterProvider.get();
            homeSectionDetailFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerProvider.get();
            homeSectionDetailFragment.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToastProvider.get();
            homeSectionDetailFragment.remoteConfig = (RemoteConfigManager) fragmentComponent.appComponent.remoteConfigManagerProvider.get();
            // factory is filled from the generic presenterFactoryProvider rather than a
            // screen-specific factory provider.
            homeSectionDetailFragment.factory = (PresenterFactory) fragmentComponent.presenterFactoryProvider.get();
            homeSectionDetailFragment.imageLoader = (ImageLoader) fragmentComponent.appComponent.imageLoaderProvider.get();
            fragmentComponent.appComponent.sessionManagerProvider.get();
            fragmentComponent.appComponent.analyticsTrackerProvider.get();
        }
    }
}
