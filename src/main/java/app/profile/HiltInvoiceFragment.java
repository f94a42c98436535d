/*
 * Serves as the Hilt base for the invoice screen. It creates a per-fragment component manager on
 * first use and wraps the host context and layout inflater around it. On attach it gives the
 * InvoiceFragment a new InvoicePresenter plus its updater, tap blocker and message manager. Attach
 * calls initContextWrapper and then inject, and inject's flag makes repeated attach calls
 * harmless.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.modules.profile.InvoicePresenter;
import es.bridavia.tienda.modules.profile.fragment.InvoiceFragment;
import es.bridavia.tienda.repository.profile.InvoiceRepositoryImpl;
import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInvoiceFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {

   public ContextWrapper contextWrapper;
   /**
    * Volatile so that a manager published by generatedComponent's double-checked locking is seen
    * fully built by other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   /**
    * Written only in initContextWrapper together with the wrapper, so true implies a wrapper that
    * getContext can return even when the base context is null.
    */
   public boolean contextFromParent = false;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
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
   public final Context getContext() {
      // Example: before attach the base context is null and this flag false, so null is returned
      // and no wrapper is built.
      if (super.getContext() == null && !contextFromParent) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContextWrapper() {
      if (contextWrapper == null) {
         // Reading super.getContext() avoids re-entering the overridden getContext, which itself
         // calls this method.
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFromParent = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Taken before initContextWrapper so an earlier attach's wrapper, if any, is what gets
      // matched against the incoming activity.
      ContextWrapper hiltContextWrapper = contextWrapper;
      android.support.v4.media.session.a_2.f(
              hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void inject() {
      if (!injected) {
         // Marked before the provider calls and never reset, so neither a second onAttach nor a
         // failed run repeats the injection.
         injected = true;
         InvoiceMarker injector = (InvoiceMarker) generatedComponent();
         BaseFragment fragment = (InvoiceFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) injector;
         DataSourceComponent dataSourceComponent = fragmentComponent.dataSourceComponent;
         // A new presenter per injection, built from the invoice repository and the shared
         // presenter dependencies of the data-source component.
         fragment.presenter = new InvoicePresenter(
                 (InvoiceRepositoryImpl) dataSourceComponent.invoiceRepositoryProvider.get(),
                 (PresenterDependencies) dataSourceComponent.presenterDependenciesProvider.get());
         fragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
         fragment.doubleTapBlocker = fragmentComponent.activityComponent.activityDependency();
         fragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
      }
   }

   /**
    * super.onAttach runs first so the base context is present when initContextWrapper reads it;
    * onAttach(Activity) is also reached through it, and the flag absorbs that second inject.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
   }
}
