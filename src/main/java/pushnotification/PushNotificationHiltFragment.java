/*
 * Fills the fields of a PushNotificationManagerFragment by hand from the Hilt fragment component,
 * and gives the fragment a context wrapped by that component. onAttach builds the wrapped context
 * first and then injects. generatedComponent creates its manager lazily with double-checked
 * locking. getContext and onGetLayoutInflater both hand out wrapped contexts, so code asking the
 * fragment for a context or inflating its layout gets the component's wrapper, not the host's
 * plain context.
 */
package pushnotification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.push.fragment.PushNotificationManagerFragment;

/**
 * Hilt base of the push routing screen (PushNotificationManagerFragment): the fragment is injected
 * on attach, before its presenter is built from the injected factory (onAttachReady).
 */
public abstract class PushNotificationHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread wrote.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextAvailable = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for the common case and again inside it, so two threads
        // racing on first use build only one manager.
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
        // Before attach there is no host context and none is recorded as available, so this
        // returns null, as Fragment.getContext does, instead of wrapping a null context.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before inject, so getContext already returns the wrapped context while the fields
        // are being filled.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Built only once; later calls, including every call from getContext, reuse the first
        // wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void inject() {
        // Set before filling, so a later onAttach on the same instance keeps the first set of
        // fields.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
        DataSourceComponent appComponent = fragmentComponent.appComponent;
        // The cast holds only when this instance is a PushNotificationManagerFragment; any other
        // subclass fails here with a ClassCastException.
        PushNotificationManagerFragment fragment = (PushNotificationManagerFragment) this;
        fragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
        fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
        fragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        // Filled last; the presenter is built from this factory once attach has finished.
        fragment.factory = (app.di.ComponentHolderY0) fragmentComponent.resetPasswordFactoryProvider.get();
    }
}
