/*
 * Base fragment that adds Hilt dependency injection to BaseFragment. It wraps the host context in
 * a component-manager context once and hands that wrapper out through getContext and layout
 * inflation. It builds the generated component lazily under a lock. On the first attach it injects
 * the app updater, the double-tap blocker, the message manager and a presenter. Both onAttach
 * overloads call initComponentManager before injectOnce, and injectOnce must have run before any
 * injected field is used.
 */
package es.bridavia.tienda.common.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;

import java.util.Objects;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding>
        extends BaseFragment<P, V, VB> implements GeneratedComponentManager {

    /**
     * Created lazily in generatedComponent with double-checked locking. volatile makes the
     * published instance visible to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Holds the result of a_2.w on the host context, taken when the wrapper is created. getContext
     * returns null while this is false and the superclass has no context.
     */
    public boolean componentReady;
    public final Object componentLock;
    /**
     * Wrapper around the host context. It is returned by getContext in place of the raw context
     * and is created only once.
     */
    public ContextWrapper componentManager;
    /**
     * Guards injectOnce so that the fields are assigned only on the first attach.
     */
    public boolean injected;

    public HiltBaseFragment() {
        this.componentReady = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, and unless componentReady is already true,
        // null is returned. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.componentReady) {
            return null;
        } else {
            initComponentManager();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2
                .a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            // Only the first call creates the wrapper. Later calls keep it even if the host
            // context changes.
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            componentReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating a manager.
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;

        // a_2.f receives whether this activity matches the existing wrapper's activity, along with
        // a message for a mismatch. When there is no wrapper yet, it counts as a match.
        android.support.v4.media.session.a_2.f(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get the component-manager context instead
        // of the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component is cast to ComponentHolder and then FragmentComponent, and the
            // fragment to SaveTextFragment. Any other subclass or component type makes injection
            // fail with ClassCastException.
            ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
            SaveTextFragment fragment = (SaveTextFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) componentHolder;
            // The app updater, message manager and presenter dependencies come from appComponent's
            // providers. The double-tap blocker comes from the activity component.
            app.di.AppComponent dataSourceComponent = fragmentComponent.appComponent;
            // field injection of the dependencies declared by BaseFragment
            fragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
            fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
            fragment.messageManager = (app.feedback.BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
            // A new SaveTextPresenter is built from the provided presenter dependencies, one per
            // fragment instance because of the injected guard.
            fragment.presenter = new savetext.SaveTextPresenter((es.bridavia.tienda.common.base.PresenterDependencies) dataSourceComponent.presenterDependenciesProvider.get());
        }
    }
}
