/*
 * Lazily creates a Hilt fragment component, wraps the fragment's context so lookups go through it,
 * and injects dependencies into the concrete BlinkingProductsFragment when attached. Both onAttach
 * overloads run ensureContextWrapper and then injectMembers, and the injected flag lets only the
 * first call do the work. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * anything using them sees the component. The wrapper and the component manager are each created
 * once and kept for the fragment's life.
 */
package blinking.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.blinking.fragment.BlinkingProductsFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Built once by ensureContextWrapper and returned by getContext from then on.
     */
    public ContextWrapper context;
    public final Object componentManagerLock = new Object();
    /**
     * Set together with the wrapper; when true, getContext still returns the wrapper after
     * super.getContext() has become null.
     */
    public boolean contextNeeded = false;
    /**
     * Makes injectMembers run once, although both onAttach overloads call it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        // The wrapper is never rebuilt, which is why onAttach checks that a re-attach targets the
        // same activity.
        if (this.context == null) {
            this.context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextNeeded = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with no host context and contextNeeded false, callers get null rather
        // than a wrapper.
        if (super.getContext() == null && !this.contextNeeded) {
            return null;
        }
        ensureContextWrapper();
        return this.context;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context2 = this.context;
        boolean z = true;
        // z stays true on the first attach (no wrapper yet) or when the wrapper's activity is this
        // one; it is false only for a different activity.
        if (!(context2 == null || FragmentComponentManager.findActivity(context2) == activity)) {
            z = false;
        }
        android.support.v4.media.session.a_2.f(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectMembers();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries the wrapped context, so views this fragment inflates resolve through
        // the component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return f_2.a0(this, defaultViewModelProviderFactory);
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
        // Same steps as the Activity overload; when both run, the second injectMembers call does
        // nothing.
        ensureContextWrapper();
        injectMembers();
    }

    public final void injectMembers() {
        if (!this.injected) {
            this.injected = true;
            // Injection expects this to be a BlinkingProductsFragment; any other subclass throws
            // ClassCastException on first attach.
            BlinkingProductsFragment blinkingProductsFragment = (BlinkingProductsFragment) this;
            app.di.FragmentComponent fragmentComponent = (app.di.FragmentComponent) generatedComponent();
            app.di.AppComponent appComponent = fragmentComponent.appComponent;
            blinkingProductsFragment.appUpdater = (AppUpdater) appComponent.getAppUpdaterProvider.get();
            blinkingProductsFragment.doubleTapBlocker = fragmentComponent.blockerFactory.create();
            blinkingProductsFragment.messageManager = (app.feedback.BottomBarToast) appComponent.bottomBarToastProvider.get();
            // The factory gets a provider built from both the app and fragment components.
            blinkingProductsFragment.factory = new app.di.ComponentRefF(new app.di.ComponentProvider(appComponent, fragmentComponent, 12));
            blinkingProductsFragment.imageLoader = (app.imageview.ImageLoader) appComponent.imageLoaderProvider.get();
            blinkingProductsFragment.dateFormatter = (formatting.DateFormatter) appComponent.dateFormatterProvider.get();
            // The presenter is built from the arguments once the fields are in.
            blinkingProductsFragment.onAttachReady();
        }
    }
}
