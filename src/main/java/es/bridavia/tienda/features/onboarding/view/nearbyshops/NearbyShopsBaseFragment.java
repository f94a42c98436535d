/*
 * Hilt-style base for three fragments, told apart by the int kind passed to the constructor. Kind
 * 0 is NearbyShopsFragment with the closest shops layout. Kind 1 is SegmentedShoppingListsFragment
 * and any other kind is RedsysPaymentFragment, both without a layout. A FragmentComponentManager
 * is created lazily under a double-checked lock, the attached context is wrapped once for
 * getContext, and layout inflaters are cloned onto a component context. On the first attach each
 * kind injects its own fields through casts of this, so a subclass must pass its matching kind.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FragmentComponent;

import es.bridavia.tienda.R;

import android.content.ContextWrapper;

import payments.RedsysPaymentEntryPoint;
import app.fragments.hilt.RedsysPaymentFragment;

import shoppinglists.SegmentedShoppingListsFragment;
import shoppinglists.ShoppingListsEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class NearbyShopsBaseFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Chooses the branch in every switch below. It must match the concrete subclass, since
     * onAttach casts this to the class of that kind.
     */
    public final int kind;
    /**
     * Null until the first injectContext call after attach, then holds that same wrapper, as
     * nothing here resets it.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in the double-checked creation sees a fully built
     * manager made on another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds a_2.w's result for the base context. Once it is true, getContext keeps returning the
     * wrapper even when the base context is null.
     */
    public boolean contextInjected;
    public final Object componentLock = new Object();
    /**
     * Set on the first onAttach so field injection runs at most once per instance, even across a
     * re-attach or both onAttach overloads.
     */
    public boolean injectionDone = false;

    public NearbyShopsBaseFragment(int i) {
        // kinds 1 and 2 have no content layout of their own
        super(i == 1 ? 0 : i == 2 ? 0 : R.layout.fragment_closest_shops);
        this.kind = i;
        this.contextInjected = false;
    }

    /**
     * Creates the manager at most once. The outer null check avoids the lock on later calls, and
     * the inner one, inside the lock, stops two threads that both saw null from each creating one.
     */
    private Object getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Same double-checked creation as getComponentManager, used for kind 1.
     */
    private Object getComponentManagerLocked() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    /**
     * Every kind ends in the same lazy creation and generatedComponent call. Only the helper used
     * differs, so the result does not depend on kind.
     */
    public final Object getComponent() {
        switch (this.kind) {
            case 0:
                return getComponentManager();
            case 1:
                return getComponentManagerLocked();
            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        ContextWrapper componentContext;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if ((super.getContext() != null || this.contextInjected)) {
                    injectContextC();
                    componentContext = this.componentContext;
                } else {
                    componentContext = null;
                }
                return componentContext;
            }
            if ((super.getContext() != null || this.contextInjected)) {
                injectContextB();
                componentContext = this.componentContext;
            } else {
                componentContext = null;
            }
            return componentContext;
        }
        if ((super.getContext() != null || this.contextInjected)) {
            injectContextA();
            componentContext = this.componentContext;
        } else {
            componentContext = null;
        }
        return componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.kind) {
            case 0:
            case 1:
                return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
            default:
                return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Builds the wrapper from the current base context only while componentContext is null, so
     * later calls keep the first wrapper. It then stores a_2.w of the base context in
     * contextInjected.
     */
    public void injectContextA() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = contextWrapper;
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    /**
     * Same steps as injectContextA, and kind 1 calls this one.
     */
    public void injectContextB() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = contextWrapper;
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    /**
     * Same steps as injectContextA, and kinds other than 0 and 1 call this one.
     */
    public void injectContextC() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContext = contextWrapper;
            this.contextInjected = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        switch (this.kind) {
            case 0:
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.componentContext;
                // The condition holds on the first attach, when no wrapper exists yet. It also
                // holds when the wrapper's activity is the one now being attached. a_2.f receives
                // the condition together with the retained-fragment message.
                android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextA();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Kind 0 builds its view model factory around this fragment, which requires
                    // this to be a NearbyShopsFragment.
                    NearbyShopsEntryPoint nearbyShopsEntryPoint = (NearbyShopsEntryPoint) getComponent();
                    ((NearbyShopsFragment) this).viewModelFactory = new NearbyShopsViewModelFactory((NearbyShopsFragment) this);
                    return;
                }
                return;
            case 1:
                super.onAttach(activity);
                ContextWrapper contextWrapper2 = this.componentContext;
                android.support.v4.media.session.a_2.f(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextB();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    // Kind 1 gets a new click guard from the component's blocker factory, reading
                    // the component as a FragmentComponent.
                    ShoppingListsEntryPoint shoppingListsEntryPoint = (ShoppingListsEntryPoint) getComponent();
                    ((SegmentedShoppingListsFragment) this).clickGuard = ((FragmentComponent) shoppingListsEntryPoint).blockerFactory.create();
                    return;
                }
                return;
            default:
                super.onAttach(activity);
                ContextWrapper contextWrapper3 = this.componentContext;
                android.support.v4.media.session.a_2.f(contextWrapper3 == null || FragmentComponentManager.findActivity(contextWrapper3) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                injectContextC();
                // For other kinds the first attach only fetches the component and casts this to
                // RedsysPaymentFragment, and no field is assigned.
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    RedsysPaymentEntryPoint redsysPaymentEntryPoint = (RedsysPaymentEntryPoint) getComponent();
                    RedsysPaymentFragment redsysPaymentFragment = (RedsysPaymentFragment) this;
                    redsysPaymentEntryPoint.getClass();
                    return;
                }
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext;
        switch (this.kind) {
            case 0:
                LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
                cloneInContext = onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, (Fragment) this));
                return cloneInContext;
            case 1:
                LayoutInflater onGetLayoutInflater2 = super.onGetLayoutInflater(bundle);
                cloneInContext = onGetLayoutInflater2.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater2, (Fragment) this));
                return cloneInContext;
            default:
                LayoutInflater onGetLayoutInflater3 = super.onGetLayoutInflater(bundle);
                cloneInContext = onGetLayoutInflater3.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater3, (Fragment) this));
                return cloneInContext;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        switch (this.kind) {
            case 0:
                super.onAttach(context);
                injectContextA();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    NearbyShopsEntryPoint nearbyShopsEntryPoint = (NearbyShopsEntryPoint) getComponent();
                    ((NearbyShopsFragment) this).viewModelFactory = new NearbyShopsViewModelFactory((NearbyShopsFragment) this);
                    return;
                }
                return;
            case 1:
                super.onAttach(context);
                injectContextB();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    ShoppingListsEntryPoint shoppingListsEntryPoint = (ShoppingListsEntryPoint) getComponent();
                    ((SegmentedShoppingListsFragment) this).clickGuard = ((FragmentComponent) shoppingListsEntryPoint).blockerFactory.create();
                    return;
                }
                return;
            default:
                super.onAttach(context);
                injectContextC();
                if (!this.injectionDone) {
                    this.injectionDone = true;
                    RedsysPaymentEntryPoint redsysPaymentEntryPoint = (RedsysPaymentEntryPoint) getComponent();
                    RedsysPaymentFragment redsysPaymentFragment = (RedsysPaymentFragment) this;
                    redsysPaymentEntryPoint.getClass();
                    return;
                }
                return;
        }
    }
}
