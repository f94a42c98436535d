/*
 * A base for a Hilt-injected bottom sheet fragment. It creates its component manager on demand,
 * wraps its context and layout inflater with component-aware wrappers, and fills the edit-quantity
 * dialog's fields from that component. Each onAttach overload first sets up the wrapped context
 * and then injects. The injected flag and a double-checked lock each let their step run at most
 * once per instance.
 */
package app.injection.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;
import app.di.AppComponent;
import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.editquantity.EditQuantityShoppingListBottomSheetDialogFragment;
import es.bridavia.tienda.modules.shoppinglist.EditQuantityShoppingListPresenter;
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment<P extends BaseErrorPresenter, V extends MessageView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpBottomSheetFragment<P, V, VB> implements GeneratedComponentManager {

    public boolean isHiltContext;
    public final Object componentLock;
    /**
     * Volatile so that a thread which sees a non-null manager outside the lock also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected;

    public ContextWrapper componentContext;

    public HiltInjectedFragment() {
        this.isHiltContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips locking once the manager exists; the second check under the
        // lock stops two threads that both saw null from creating two managers.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Both onAttach overloads call this, and the framework's onAttach(Context) can itself call
        // onAttach(Activity), so the flag keeps the presenter and other fields from being built
        // twice.
        if (this.injected) return;
        this.injected = true;
        Object injector = this.generatedComponent();
        // Assumes the runtime instance is the edit-quantity dialog; any other subclass throws
        // ClassCastException here.
        EditQuantityShoppingListBottomSheetDialogFragment fragment = (EditQuantityShoppingListBottomSheetDialogFragment) this;
        app.di.FragmentComponent fragmentComponent = (app.di.FragmentComponent) injector;
        AppComponent appComponent = fragmentComponent.appComponent;
        fragment.presenter = new EditQuantityShoppingListPresenter(
                (ShoppingListRepository) appComponent.shoppingListRepositoryProvider.get(),
                (PresenterDependencies) appComponent.presenterDependenciesProvider.get());
        fragment.doubleTapBlocker = fragmentComponent.activityComponent.provideActivityDependency();
        fragment.remoteConfigManager = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
        fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
        fragment.factory = (ImageLoader) appComponent.imageLoaderProvider.get();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context gives views inflated for this fragment the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            // Built only once, so later calls keep the first wrapper even if the host context
            // changes.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and the flag set in initComponentContext
        // is false; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }

        this.initComponentContext();
        return this.componentContext;
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        android.support.v4.media.session.a_2.f(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }
}
