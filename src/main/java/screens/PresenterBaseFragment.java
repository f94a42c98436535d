/*
 * Supplies the Hilt plumbing for a fragment that is cast to PaymentMethodListFragment. The context
 * and the layout inflater the fragment hands out are wrappers made by FragmentComponentManager,
 * and generatedComponent creates that manager on first use under a lock. Both onAttach overloads
 * build the context wrapper before injectFragment copies providers from the fragment and app
 * components into the fragment's fields. initPresenter runs only after those fields are set.
 */
package screens;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.ComponentHolderY0;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;
import app.reporting.ErrorReporter2;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment;

/**
 * Hilt base of the profile's payment method list (PaymentMethodListFragment): it wraps the context,
 * builds the fragment component lazily and, once on attach, injects the fragment (presenter
 * factory, image loader, error reporter); then the screen builds its presenter in initPresenter().
 */
public abstract class PresenterBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Null until initializeComponentContext first runs; once set it is reused for the rest of the
     * instance's life, across any later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Guards only the first creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * volatile, so the unlocked read in generatedComponent sees a fully built manager that another
     * thread created.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is built; getContext keeps returning the
     * wrapper while this is true, even when super has no context.
     */
    public boolean hasComponentContext = false;
    /**
     * Set before any field is assigned, so if a provider throws, the fragment stays marked as
     * injected and a later attach does not try again.
     */
    public boolean injected = false;

    /** Builds the presenter from the injected factory. */
    public abstract void initPresenter();

    @Override
    public final Object generatedComponent() {
        // Double-checked: the outer test skips the lock once the manager exists, and the inner
        // test stops two threads that both saw null from building two managers.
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
        // Before attach, when super has no context and none was recorded, this returns null as a
        // plain fragment would; otherwise it makes sure the wrapper exists and returns it in place
        // of the host's context.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs at most once per instance: later calls find the wrapper set and change nothing, so
        // hasComponentContext keeps the value from the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds on a first attach, when there is no wrapper yet, or when the
        // existing wrapper's activity is this activity; this matters because the wrapper is never
        // rebuilt for a new activity.
        android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads end in injectFragment, and its flag keeps injection to one run if both
        // are reached.
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper, so views this fragment inflates get a context tied
        // to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** Injects the fields once, then builds the presenter (the injected factory is set by then). */
    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Any subclass other than PaymentMethodListFragment fails here with ClassCastException.
        PaymentMethodListFragment fragment = (PaymentMethodListFragment) this;
        // App-wide providers come through the component's appComponent field, while the click
        // guard and the factory come from the fragment component itself.
        FragmentComponent component = (FragmentComponent) generatedComponent();
        DataSourceComponent appComponent = component.appComponent;
        fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
        fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        fragment.factory = (ComponentHolderY0) component.resetPasswordFactoryProvider.get();
        fragment.imageLoader = (ImageLoader) appComponent.imageLoaderProvider.get();
        fragment.crashReportingTool = (ErrorReporter2) appComponent.errorReporterProvider.get();
        initPresenter();
    }

    /** The toolbar's back arrow: goes back as the system back button does. */
    public void navigateBack() {
        // getActivity is null once the fragment is detached, and then the tap does nothing.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
