/*
 * Base fragment that wires Hilt dependency injection into the MVP fragment base. It builds a
 * FragmentComponentManager the first time one is asked for, and wraps the host context in a
 * component-aware ContextWrapper that getContext and the layout inflater hand out. Each onAttach
 * overload first creates that wrapper and then injects the fields. The injectionDone flag makes
 * the injection happen only once, however many attaches occur.
 */
package es.bridavia.tienda.modules.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;

import app.di.FragmentComponent;
import app.di.ComponentHolderY0;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import android.content.ContextWrapper;

import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<P extends BasePresenter<?>, V extends BaseView,
        VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB>
        implements GeneratedComponentManager {

    /**
     * Written only in initComponentContext, from the base context. While it is false, getContext
     * returns null whenever the base fragment has no context.
     */
    public boolean disableGetContextFix = false;
    /**
     * Created once by initComponentContext and reused afterwards. onAttach(Activity) compares the
     * activity it wraps with a newly attaching host.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile, so the unlocked null check in generatedComponent() sees a manager fully built by another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Dedicated lock, so the component manager is built at most once even when several threads ask
     * for it.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Set before the fields are assigned, so both onAttach overloads and any repeated attach
     * inject only the first time.
     */
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked: the fast path skips the lock once the manager exists. The second check
        // stops a thread that waited on the lock from replacing a manager another thread has just
        // built.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the flag was set true when the wrapper was
        // made. In that case the wrapper made earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Only the first call builds the wrapper and sets the flag. Later calls keep both, even if
        // the base context has changed since.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the component, only once.
    public final void injectFragment() {
        // Every assignment casts this to ResetPasswordFragment, and the component to
        // ResetPasswordEntryPoint and then FragmentComponent, so this base works only for that
        // fragment. Singleton-scoped providers supply the updater, the toast and the remote
        // config. The activity component creates a new double-tap blocker.
        if (!injectionDone) {
            injectionDone = true;
            ((ResetPasswordFragment) this).appUpdater = (AppUpdater) ((FragmentComponent) ((ResetPasswordEntryPoint) generatedComponent())).singletonComponent.appUpdaterProvider.get();
            ((ResetPasswordFragment) this).doubleTapBlocker = ((FragmentComponent) ((ResetPasswordEntryPoint) generatedComponent())).activityComponent.createDoubleTapBlocker();
            ((ResetPasswordFragment) this).messageManager = (BottomBarToast) ((FragmentComponent) ((ResetPasswordEntryPoint) generatedComponent())).singletonComponent.bottomBarToastProvider.get();
            ((ResetPasswordFragment) this).remoteConfig = (RemoteConfigManager) ((FragmentComponent) ((ResetPasswordEntryPoint) generatedComponent())).singletonComponent.remoteConfigProvider.get();
            ((ResetPasswordFragment) this).factory = (ComponentHolderY0) ((FragmentComponent) ((ResetPasswordEntryPoint) generatedComponent())).resetPasswordFactoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The base attach runs first, so super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when no wrapper exists yet, or when the
        // wrapper's activity is this same activity. The message describes the retained-fragment
        // case where it does not hold.
        android.support.v4.media.session.a_2.f(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper of itself, so views inflated for this
        // fragment get a context that carries the fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }
}
