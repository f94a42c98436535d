/*
 * Gives the profile screens' bases a lazily built Hilt fragment component, a wrapped context and a
 * one-time injection on attach. Both onAttach overloads let the superclass attach first, then wrap
 * the context and call injectFragment. That method fills the BaseFragment fields every screen
 * shares and then passes the same fragment and app components to the subclass's injectMembers.
 * Every lifecycle override here is final, so a subclass can change only injectMembers.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;

/**
 * The Hilt plumbing shared by the profile screens' bases whose generated base was not kept
 * (BaseMviFragment, BaseNameEditionFragment, ProfileBaseFragment): it wraps the context, builds the
 * fragment component lazily and, once on attach, lets the subclass inject the fragment from it, as
 * the other screens' Hilt bases do.
 */
public abstract class HiltProfileFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * These fields hold the state behind the one-time setup. The wrapper and its flag are fixed by
     * initializeComponentContext, the manager by generatedComponent, and injected by
     * injectFragment.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean hasComponentContext = false;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read lets most calls skip the lock. The second null check inside the lock
        // keeps a racing thread from replacing a manager that is already built.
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
        // Null only while there is no base context and the flag from initializeComponentContext is
        // false. Any other call builds the wrapper if needed and returns it, never the unwrapped
        // context.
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
        // Runs its body only once. After the first base context is wrapped, later calls with
        // another context change neither the wrapper nor the flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeComponentContext, so it is null on a first attach. On a later
        // attach, the check compares the activity the stored wrapper belongs to with the one now
        // attaching.
        ContextWrapper contextWrapper = this.componentContext;
        android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that wraps the inflater's and is tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before anything is fetched. Repeat attaches therefore return at once,
        // and a failed injection is not retried.
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        DataSourceComponent appComponent = component.appComponent;
        // The shared fields are filled first, so they are already set when injectMembers runs. The
        // click guard comes from the fragment component, and the updater and message manager come
        // from the app component.
        this.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
        this.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
        this.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
        injectMembers(component, appComponent);
    }

    /** Sets the screen's own fields (its presenter first) from the fragment and app components. */
    protected abstract void injectMembers(FragmentComponent component, DataSourceComponent appComponent);
}
