/*
 * Gives a bottom-sheet dialog fragment the wiring for a per-fragment dependency component.
 * getComponent lazily builds one FragmentComponentManager under a lock, and
 * initializeComponentContext wraps the host context once so that getContext and inflated views
 * carry this fragment. Both onAttach overloads create the wrapper first and then run a one-time
 * step guarded by injected. That step only casts the component to BottomSheetFragmentInjector and
 * this fragment to BottomSheetFragment, so attaching anything else throws ClassCastException.
 */
package app.fragments.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * Written once under componentLock and read without it; volatile lets the unlocked check in
     * getComponent see a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean hasBaseContext;
    /**
     * Created on first use after attach and never cleared here, so every later getContext call
     * returns this same wrapper.
     */
    public ContextWrapper componentContext;
    public boolean injected;

    public InjectedBottomSheetDialogFragment() {
        this.hasBaseContext = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked locking: concurrent first callers create at most one manager, and every call
     * asks that single manager for the component.
     */
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** The component, under GeneratedComponentManager's name for it. */
    @Override
    public final Object generatedComponent() {
        return getComponent();
    }

    @Override
    public final Context getContext() {
        // hasBaseContext is only ever set together with componentContext, so when it is true the
        // wrapper already exists and is still returned after the host context is gone.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet or the wrapper resolves to this same
        // activity; attached to activity A and then to activity B, it is false.
        a_2.f(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before the casts, so whichever overload runs first does the step, and a
        // failed cast is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected here; only the component and fragment types are checked.
            BottomSheetFragmentInjector component = (BottomSheetFragmentInjector) getComponent();
            BottomSheetFragment fragment = (BottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            BottomSheetFragmentInjector component = (BottomSheetFragmentInjector) getComponent();
            BottomSheetFragment fragment = (BottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a cloned inflater whose context wraps this fragment
        // rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
