/*
 * Supplies Hilt injection for a bottom-sheet fragment through a generated component manager. On
 * attach it first wraps the host context in a component-aware wrapper, then injects once by
 * reading the generated component as a FragmentComponent and copying the router, toast, image
 * loader, tracker and factory into the fragment. getContext and the layout inflater hand out that
 * wrapper. The component manager is created lazily and shared by all callers.
 */
package app.shoppinglist.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import analytics.CompositeAnalyticsTracker;
import app.di.AddProductToShoppingListFactory;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.feedback.BottomBarToast;
import app.imageview.ImageLoader;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.view.fragment.BaseBottomSheetFragment;
import es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltInjectedFragment<P extends BaseErrorPresenter, V extends MessageView,
        VB extends ViewBinding> extends BaseBottomSheetFragment<P, V, VB>
        implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the fields are filled, so repeated attaches through either onAttach overload
     * inject only once.
     */
    public boolean injected = false;

    public ContextWrapper injectedContext;
    /**
     * Set alongside injectedContext; lets getContext keep returning the wrapper after the base
     * context is gone.
     */
    public boolean contextReady = false;


    @Override
    public final Context getContext() {
        // Null only when there is no base context and contextReady is false; in every other case
        // the wrapper is created on first use and returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        } else {
            ensureHiltContext();
            return injectedContext;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper so views inflated by this fragment
        // get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A first attach passes this check because injectedContext is still null; a later one must
        // come from the activity the wrapper already holds.
        android.support.v4.media.session.a_2.f(injectedContext == null || FragmentComponentManager.findActivity(injectedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureHiltContext();
        inject();
    }

    public final void ensureHiltContext() {
        // Runs once: after the first call the wrapper is kept even if the base context later
        // changes.
        if (injectedContext == null) {
            Context baseContext = super.getContext();
            injectedContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextReady = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            AddProductToShoppingListBottomSheetFragmentInjector injector =
                    (AddProductToShoppingListBottomSheetFragmentInjector) generatedComponent();
            // Injection writes straight into AddProductToShoppingListBottomSheetFragment fields,
            // so any other subclass throws ClassCastException here.
            AddProductToShoppingListBottomSheetFragment fragment = (AddProductToShoppingListBottomSheetFragment) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            fragment.router = fragmentComponent.activityComponent.router();
            AppComponent appComponent = fragmentComponent.appComponent;
            fragment.messageManager = (BottomBarToast) appComponent.bottomBarToast.get();
            fragment.imageLoader = (ImageLoader) appComponent.imageLoader.get();
            fragment.eventTracker = (CompositeAnalyticsTracker) appComponent.eventTracker.get();
            fragment.factory = (AddProductToShoppingListFactory) fragmentComponent.addProductToShoppingListFactory.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: concurrent first calls build one manager,
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }
}
