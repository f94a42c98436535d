package es.bridavia.tienda.modules.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;

import app.di.FragmentComponent;
import di.PresenterFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import k8.l_2;

import app.feedback.BottomBarToast;

/**
 * Only ResetPasswordFragment may extend this class, because injectFragment casts this to it and
 * fails with ClassCastException for any other subclass.
 */
public abstract class HiltFragment<P extends BasePresenter<?>, V extends BaseView,
        VB extends a4.a_2> extends BaseMvpFragment<P, V, VB>
        implements m8.c_2 {

    public boolean disableGetContextFix = false;
    public l_2 componentContext;

    /**
     * Volatile, so the unlocked null check in E() sees a manager fully built by another thread.
     */
    public volatile k8.g_2 generatedComponentManager;
    public final Object componentManagerLock = new Object();

    public boolean injectionDone = false;

    @Override
    public final Object E() {
        // Double-checked locking: the second check under the lock makes sure only one manager is
        // ever created, even when threads race on first use.
        if (generatedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new k8.g_2(this);
                }
            }
        }
        return generatedComponentManager.E();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag still false, this returns null instead of building a
        // wrapper around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Built once; later calls keep the first wrapper, and the flag is read from that same base
        // context.
        if (componentContext == null) {
            componentContext = new l_2(super.getContext(), this);
            disableGetContextFix = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    // Injects the fragment's dependencies from the component, only once.
    public final void injectFragment() {
        // The flag is set before the fields are assigned, so when both onAttach overloads run,
        // injection still happens only once.
        if (!injectionDone) {
            injectionDone = true;
            ((ResetPasswordFragment) this).appUpdater = (AppUpdater) ((FragmentComponent) ((ResetPasswordEntryPoint) E())).singletonComponent.appUpdaterProvider.get();
            ((ResetPasswordFragment) this).doubleTapBlocker = ((FragmentComponent) ((ResetPasswordEntryPoint) E())).activityComponent.createDoubleTapBlocker();
            ((ResetPasswordFragment) this).messageManager = (BottomBarToast) ((FragmentComponent) ((ResetPasswordEntryPoint) E())).singletonComponent.bottomBarToastProvider.get();
            ((ResetPasswordFragment) this).remoteConfig = (RemoteConfigManager) ((FragmentComponent) ((ResetPasswordEntryPoint) E())).singletonComponent.remoteConfigProvider.get();
            ((ResetPasswordFragment) this).factory = (PresenterFactory) ((FragmentComponent) ((ResetPasswordEntryPoint) E())).presenterFactoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is built before injection, so getContext already returns the wrapper while
        // fields are being injected.
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when componentContext is still null; otherwise the existing
        // context must match this activity.
        android.support.v4.media.session.a_2.f(componentContext == null ||
                        k8.g_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment, not the bare context from the
        // superclass inflater.
        return cloneInContext.cloneInContext(new l_2(cloneInContext, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }
}
