/*
 * Injects the order-list fragment's dependencies through Hilt's component classes and gives it a
 * fragment-bound context. Unlike the factory-based bases, it builds the fragment's presenter
 * directly from two app-level providers during injection. Either onAttach overload creates the
 * context wrapper and then injects, reading the component that generatedComponent builds lazily
 * under a lock. getContext and onGetLayoutInflater supply wrapper contexts, and shared once-only
 * flags keep repeat attaches from reinjecting.
 */
package app.order.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.config.RemoteConfigManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;

import es.bridavia.tienda.modules.order.fragment.OrderListFragment;

import app.feedback.BottomBarToast;

import formatting.DateFormatter;

public abstract class InjectedOrderListFragmentBase<P extends es.bridavia.tienda.common.base.BasePresenter<?>, V extends es.bridavia.tienda.common.base.BaseView, VB extends ViewBinding>
        extends es.bridavia.tienda.common.view.fragment.BaseFragment<P, V, VB> implements GeneratedComponentManager {
   /**
    * Volatile so the lock-free check in generatedComponent sees only a fully constructed manager.
    */
   public volatile FragmentComponentManager androidComponentManager;
   public final Object androidComponentLock = new Object();
   /**
    * Set first, so a repeated attach through the other overload skips the whole block.
    */
   public boolean androidInjected = false;
   /**
    * Built once from the host context and returned by getContext thereafter.
    */
   public ViewComponentManager.FragmentContextWrapper inheritedDatabinding;
   public boolean requiresAndroidInject = false;

   // Injects the fragment's dependencies once
   public final void androidInject() {
      if (!this.androidInjected) {
         this.androidInjected = true;
         // This call creates the component manager on first use, so injection needs nothing set up
         // beforehand.
         OrderListFragmentInjector injector = (OrderListFragmentInjector) this.generatedComponent();
         OrderListFragment fragment = (OrderListFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) injector;
         DataSourceComponent appComponent = fragmentComponent.appComponent;
         // A new presenter is created on every injection from the order-list repository and
         // presenter dependencies; the flag above limits this to once per fragment instance.
         fragment.presenter = new es.bridavia.tienda.modules.order.OrderListPresenter((es.bridavia.tienda.repository.order.OrderListRepository) appComponent.orderListRepositoryProvider.get(), (es.bridavia.tienda.common.base.PresenterDependencies) appComponent.presenterDependenciesProvider.get());
         fragment.appUpdater = (es.bridavia.tienda.common.updates.AppUpdater) appComponent.appUpdaterProvider.get();
         // The double-tap blocker is taken from the activity component; every other value here
         // comes from the app component.
         fragment.doubleTapBlocker = fragmentComponent.activityComponent.doubleTapBlocker();
         fragment.messageManager = (BottomBarToast) appComponent.bottomBarToastProvider.get();
         RemoteConfigManager remoteConfig = (RemoteConfigManager) appComponent.remoteConfigManagerProvider.get();
         fragment.dateFormatter = (DateFormatter) appComponent.dateFormatterProvider.get();
      }
   }

   public final void ensureInheritedDatabinding() {
      if (this.inheritedDatabinding == null) {
         Context context = super.getContext();
         this.inheritedDatabinding = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
         // Computed only when the wrapper is first built, from the unwrapped context; getContext
         // reads it.
         this.requiresAndroidInject = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.androidComponentManager == null) {
         // The lock is taken only while no manager exists; the inner check stops a second thread
         // from replacing the first one's manager.
         synchronized (this.androidComponentLock) {
            if (this.androidComponentManager == null) {
               this.androidComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.androidComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: with no host context and the flag false the result is null; in every other case
      // the wrapper is ensured and returned.
      if (super.getContext() == null && !this.requiresAndroidInject) {
         return null;
      } else {
         this.ensureInheritedDatabinding();
         return this.inheritedDatabinding;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.inheritedDatabinding;
      boolean sameContext;
      // A mismatch is possible only when an earlier attach left a wrapper whose activity differs
      // from the attaching one.
      if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      android.support.v4.media.session.a_2.f(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      // Comes after the comparison because it never replaces an existing wrapper.
      this.ensureInheritedDatabinding();
      this.androidInject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call creates a new wrapper from the inflater's context; inheritedDatabinding is left
      // untouched.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // A second pass after the Activity overload finds both flags set and does nothing.
      this.ensureInheritedDatabinding();
      this.androidInject();
   }
}
