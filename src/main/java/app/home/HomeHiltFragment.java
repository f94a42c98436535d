/*
 * Prepares HomeFragment through Dagger Hilt. On attach, initializeComponentContext wraps the host
 * context once, then injectFragment builds a HomePresenter from five app-level dependencies and
 * copies the remaining services into the subclass. It extends BaseFragment and creates the
 * presenter itself rather than reading a factory from the component. generatedComponent builds the
 * FragmentComponentManager lazily under componentLock, while getContext and onGetLayoutInflater
 * expose wrappers so that context lookups and inflated views reach the same component.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cache.CacheSourceFactory;

import formatting.DateFormatter;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseFragment;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.modules.main.fragment.HomeFragment;
import es.bridavia.tienda.modules.main.home.HomePresenter;
import es.bridavia.tienda.repository.main.HomeRepositoryImpl;

import app.imageview.ImageLoader;

import app.feedback.BottomBarToast;

import app.reporting.ErrorReporter2;

import session.SessionManager;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HomeHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Volatile because generatedComponent reads it outside the lock; it stays null until that
    * method first runs.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean hasComponentContext = false;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The second null check under the lock stops two threads that both saw null from each
      // building a manager.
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
      // A null base context gives null only while hasComponentContext is false; otherwise the
      // wrapper is built on demand and returned.
      if (super.getContext() == null && !this.hasComponentContext) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return com.bumptech.glide.f_2.a0(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initializeComponentContext() {
      // Only the first call builds the wrapper, and hasComponentContext is recorded from the base
      // context at that same moment.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // The condition turns false only if a wrapper already exists and maps to an activity other
      // than the one now attaching.
      android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }

   public final void injectFragment() {
      if (!this.injected) {
         // Marked before any provider call, so repeated attach callbacks inject only once and a
         // failure below is not retried.
         this.injected = true;
         FragmentComponent component = (FragmentComponent)((HomeComponent)this.generatedComponent());
         // The cast means only HomeFragment can extend this class without a ClassCastException
         // here.
         HomeFragment fragment = (HomeFragment)this;
         DataSourceComponent appComponent = component.appComponent;
         // The presenter is constructed here rather than taken from a provider, so this fragment
         // instance gets its own presenter built from these five provider results.
         fragment.presenter = new HomePresenter(
            (CartDependencies)appComponent.provideCartDependenciesProvider.get(),
            (SessionManager)appComponent.sessionManagerProvider.get(),
            (HomeRepositoryImpl)appComponent.homeRepositoryProvider.get(),
            (ErrorReporter2)appComponent.errorReporterProvider.get(),
            (PresenterDependencies)appComponent.presenterDependenciesProvider.get()
         );
         fragment.appUpdater = (AppUpdater)appComponent.provideAppUpdaterProvider.get();
         fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
         fragment.messageManager = (BottomBarToast)appComponent.bottomBarToastProvider.get();
         // Resolved but not kept by this fragment.
         appComponent.remoteConfigManagerProvider.get();
         fragment.imageLoader = (ImageLoader)appComponent.imageLoaderProvider.get();
         fragment.dateFormatter = (DateFormatter)appComponent.dateFormatterProvider.get();
         // Resolved but not kept by this fragment.
         appComponent.sessionManagerProvider.get();
         fragment.analytics = (CompositeAnalyticsTracker)appComponent.analyticsProvider.get();
         // errorReporterProvider is read a second time here; whether this is the same instance the
         // presenter received depends on the provider's scope.
         fragment.crashReportingTool = (ErrorReporter2)appComponent.errorReporterProvider.get();
         fragment.cacheSourceFactory = (CacheSourceFactory)appComponent.provideCacheSourceFactoryProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Same init and injection as the Activity overload; the guards make any second pass do
      // nothing.
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectFragment();
   }
}
