/*
 * Wires a category picker fragment into Hilt. Attaching first creates a wrapped context, then
 * fills the fragment's dependency fields from a lazily created component. After attach, getContext
 * and onGetLayoutInflater supply wrapped contexts instead of the host's own. Shared state
 * (hiltContext, contextReady, injected) is written once and guards repeat calls. The fragment must
 * be a CategoryPickerFragment and the component a FragmentComponent for injection to succeed.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import di.CategoryPickerFactory;
import app.di.FragmentComponent;

import app.feedback.BottomBarToast;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.categories.fragment.CategoryPickerFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltCategoryPickerBase<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * volatile makes the double-checked lock in generatedComponent() publish only a fully constructed manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Private monitor for the lazy creation in generatedComponent, separate from the fragment
     * instance.
     */
    public final Object componentLock = new Object();
    /**
     * Null until initContext runs on attach; after that getContext always returns this same
     * wrapper.
     */
    public ContextWrapper hiltContext;
    /**
     * Recorded from the base context when the wrapper is made; it decides whether getContext
     * returns null after the base context disappears.
     */
    public boolean contextReady = false;
    /**
     * Prevents a second injection when both onAttach(Activity) and onAttach(Context) run.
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
        // No base context and no recorded readiness means the fragment has not been attached, so
        // null is returned instead of creating a wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContext;
        boolean sameActivity = false;
        // Passes for a first attach (no wrapper yet) or a re-attach to the identical activity; any
        // other activity makes sameActivity false.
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
        // A cloned inflater whose context is wrapped with this fragment, leaving the superclass
        // inflater itself unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        if (this.hiltContext == null) {
            // Only the first call creates the wrapper, so a later attach to a different context
            // would keep the old one.
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Marked before any provider is called, so a failure part-way through leaves injection
            // permanently skipped.
            this.injected = true;
            // generatedComponent() must yield a FragmentComponent, or this throws ClassCastException.
            FragmentComponent fragmentComponent = (FragmentComponent) ((CategoryPickerComponentFactory) generatedComponent());
            // Fails with ClassCastException at run time if this instance is not a
            // CategoryPickerFragment.
            CategoryPickerFragment categoryPickerFragment = (CategoryPickerFragment) (Object) this;
            AppComponent appComponent = fragmentComponent.appComponent;
            categoryPickerFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
            // The double-tap blocker comes from a factory's create() on the fragment component,
            // not from an app-level provider.
            categoryPickerFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
            categoryPickerFragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
            categoryPickerFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
            categoryPickerFragment.factory = (CategoryPickerFactory) fragmentComponent.categoryPickerFactoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Context wrapper first, then injection, as in the Activity overload.
        initContext();
        injectFragment();
    }
}
