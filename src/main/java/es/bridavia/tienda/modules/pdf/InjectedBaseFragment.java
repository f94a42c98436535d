/*
 * Wires a fragment into Hilt dependency injection. generatedComponent lazily builds a single
 * FragmentComponentManager. Both onAttach overloads first create a context wrapper bound to this
 * fragment, then fill the subclass's fields from the component. getContext and onGetLayoutInflater
 * hand that wrapper out in place of the host context. The fields componentContext and injected
 * make each step run once per instance, however many times attach is called. Injection casts this
 * to PdfViewerFragment, so a subclass of any other type fails with ClassCastException on attach.
 */
package es.bridavia.tienda.modules.pdf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.di.AppComponent;
import app.di.FacetFilters;
import app.di.FragmentComponent;

import app.feedback.BottomBarToast;

import app.config.RemoteConfigManager;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectedBaseFragment<P extends BasePresenter<?>, V extends BaseView, VB extends ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Declared volatile so the unlocked null check in generatedComponent sees a manager fully
     * built by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the second null check under componentLock stops two threads that
        // both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // sameContext turns false only when a wrapper from an earlier attach belongs to an
        // activity other than the one now attaching. On a first attach componentContext is null,
        // so it stays true.
        boolean sameContext = true;
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameContext = false;
        }
        android.support.v4.media.session.a_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    public final void initContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = android.support.v4.media.session.a_2.w(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no host context and contextCreated is false. Otherwise
        // the wrapper, built here on first use, is returned instead of the host context.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        if (this.injected) {
            return;
        }
        // Set before the work, so the second onAttach overload, or a failure partway through,
        // never runs the assignments again.
        this.injected = true;
        PdfViewerComponent pdfViewerComponent = (PdfViewerComponent) generatedComponent();
        PdfViewerFragment pdfViewerFragment = (PdfViewerFragment) this;
        // Shared dependencies come from the app component's providers, and facet filters from the
        // fragment component. doubleTapBlocker is built new for this fragment through create().
        AppComponent appComponent = ((FragmentComponent) pdfViewerComponent).appComponent;
        pdfViewerFragment.appUpdater = (AppUpdater) appComponent.appUpdaterProvider.get();
        pdfViewerFragment.doubleTapBlocker = ((FragmentComponent) pdfViewerComponent).doubleTapProvider.create();
        pdfViewerFragment.messageManager = (BottomBarToast) appComponent.messageManagerProvider.get();
        pdfViewerFragment.remoteConfig = (RemoteConfigManager) appComponent.remoteConfigProvider.get();
        pdfViewerFragment.factory = (FacetFilters) ((FragmentComponent) pdfViewerComponent).facetFiltersProvider.get();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        injectIfNeeded();
    }
}
