/*
 * Base for a bottom-sheet MVP fragment that a Hilt fragment component fills with a presenter and
 * UI helpers on attach. The host context is wrapped once, then injectFragment draws from a
 * FragmentComponentManager that generatedComponent builds lazily under componentLock. Unlike the
 * other bases, it creates the presenter itself rather than injecting a presenter factory.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and the injected flag limits
 * injection to one pass.
 */
package app.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import es.bridavia.tienda.common.base.BaseErrorPresenter;
import es.bridavia.tienda.common.base.MessageView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment;
import es.bridavia.tienda.modules.payments.ChangePaymentMethodEmptyPresenter;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumDialog;

import app.di.FragmentComponent;
import app.feedback.BottomBarToast;

import java.util.Objects;

import android.content.ContextWrapper;

public abstract class PaymentsBaseFragment<P extends BaseErrorPresenter, V extends MessageView, VB extends ViewBinding> extends BaseMvpBottomSheetFragment<P, V, VB> implements GeneratedComponentManager {
    /**
     * Stays fixed after the first attach, so onAttach(Activity) can compare its activity with the
     * next host.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Captured when the wrapper is built. While it is true, getContext keeps returning the wrapper
     * after the base context is gone.
     */
    public boolean hasPendingContext = false;
    /**
     * Volatile so the unlocked null check in generatedComponent never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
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
        // Null only when there is no base context and hasPendingContext is false.
        if (super.getContext() == null && !this.hasPendingContext) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when there is no wrapper yet. Later, the old
        // wrapper must resolve to the same activity instance, and the result goes to a_2.f.
        ContextWrapper contextWrapper = this.componentContext;
        boolean contextMatches = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        android.support.v4.media.session.a_2.f(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // Only the first call creates the wrapper and records hasPendingContext.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasPendingContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    public final void injectFragment() {
        // Set before any assignment, so a second attach callback does nothing, and a failure
        // partway leaves later fields unset.
        if (!this.injected) {
            this.injected = true;
            // The cast goes through Object, so only the run-time check applies. A subclass other
            // than ChangeToBizumDialog throws ClassCastException.
            ChangeToBizumDialog changeToBizumDialog = (ChangeToBizumDialog) (Object) this;
            FragmentComponent fragmentComponent = (FragmentComponent) ((ChangeToBizumDialogInjector) generatedComponent());
            // Objects.requireNonNull throws NullPointerException if the dependencies provider
            // yields null, and then no presenter is created and neither helper field is assigned.
            changeToBizumDialog.presenter = new ChangePaymentMethodEmptyPresenter(Objects.requireNonNull((PresenterDependencies) fragmentComponent.appComponent.presenterDependenciesProvider.get()));
            changeToBizumDialog.doubleTapBlocker = fragmentComponent.doubleTapBlockerProvider.get();
            changeToBizumDialog.messageManager = (BottomBarToast) fragmentComponent.appComponent.bottomBarToastProvider.get();
        }
    }
}
