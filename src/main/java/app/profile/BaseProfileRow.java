/*
 * Turns the legal pages' abstract title, address and JavaScript hooks into BaseWebViewFragment's
 * final getters, and carries the Hilt plumbing they need. The fragment component manager is built
 * on first demand and the context is wrapped on attach. inject, guarded by a flag, gives each of
 * the two known subclasses its experimentState from the fragment component. Any other subclass
 * still gets the flag set but no field.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import es.bridavia.tienda.common.view.fragment.BaseWebViewFragment;

/**
 * Hilt base of the legal pages (privacy policy: EnabledProfileRow, terms and conditions:
 * PlainProfileRow): a web page with a title (getTitleId) at an address (getSubtitle), JavaScript
 * on when isEnabled. Once on attach, the page gets what it reads the customer's language from.
 */
public abstract class BaseProfileRow extends BaseWebViewFragment implements GeneratedComponentManager {
    /**
     * The wrapper, the lock, the lazily created manager and the two flags together make the
     * context wrapping and the injection happen at most once per instance.
     */
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean hasComponentContext = false;
    public boolean injected = false;

    /** The page's title, a string resource. */
    public abstract Integer getTitleId();

    /** The page's address. */
    public abstract String getSubtitle();

    public boolean isEnabled() {
        return false;
    }

    @Override
    public final Integer getTitleRes() {
        return getTitleId();
    }

    @Override
    public final String getUrl() {
        return getSubtitle();
    }

    @Override
    public final boolean isJavaScriptEnabled() {
        return isEnabled();
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked first read see a finished
     * manager, and the second check inside the lock stops two threads from each creating one.
     */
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
        // Null only while there is no base context and the flag set in initializeComponentContext
        // is false. Otherwise the wrapper is returned, and it is built here if it is still
        // missing.
        if (super.getContext() == null && !this.hasComponentContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // The null check means the wrapper and the flag come from the first base context seen and
        // are never recomputed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this page get a context that wraps the inflater's and is tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the component is fetched. A second attach therefore returns at
        // once, even if the first injection threw.
        this.injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        if (this instanceof EnabledProfileRow) {
            ((EnabledProfileRow) this).experimentState = component.createFilterOptions();
        } else if (this instanceof PlainProfileRow) {
            ((PlainProfileRow) this).experimentState = component.createFilterOptions();
        }
    }
}
