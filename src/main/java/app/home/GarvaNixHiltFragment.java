/*
 * Sets up Dagger Hilt injection for GarvaNixFragment. On attach, initializeComponentContext wraps
 * the host context a single time, and injectFragment then pulls seven dependencies from the
 * fragment component and its app component, including the GarvaNixFactory. generatedComponent
 * creates the FragmentComponentManager on first use under componentLock. getContext and
 * onGetLayoutInflater both expose wrappers around this fragment, so the component can be found
 * through views and context alike. Each state field is set once and not cleared in this class.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import app.di.GarvaNixFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.main.fragment.GarvaNixFragment;

import app.imageview.ImageLoader;

import app.feedback.BottomBarToast;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GarvaNixHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Null until generatedComponent first runs; after that, every call reuses the same manager.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean hasComponentContext = false;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The unlocked check is the fast path; the locked recheck covers two threads that both saw
      // null.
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
      // Returns null whenever the base context is null and hasComponentContext is false, which
      // includes any time before attach.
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

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // The boolean is true when no wrapper exists yet or when the existing one resolves to the
      // attaching activity.
      android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped around this fragment, so they can reach its
      // component.
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }

   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set ahead of the lookups, so either onAttach overload may call this and only the first
         // call injects.
         this.injected = true;
         // The cast to GarvaNixFragment means only that subclass can extend this class without
         // ClassCastException.
         FragmentComponent component = (FragmentComponent)((GarvaNixComponent)this.generatedComponent());
         GarvaNixFragment fragment = (GarvaNixFragment)this;
         DataSourceComponent appComponent = component.appComponent;
         fragment.appUpdater = (AppUpdater)appComponent.provideAppUpdaterProvider.get();
         fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
         fragment.messageManager = (BottomBarToast)appComponent.bottomBarToastProvider.get();
         fragment.remoteConfig = (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get();
         fragment.factory = (GarvaNixFactory)component.garvaNixFactoryProvider.get();
         fragment.imageLoader = (ImageLoader)appComponent.imageLoaderProvider.get();
         fragment.analytics = (CompositeAnalyticsTracker)appComponent.analyticsProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Runs the same init and injection as the Activity overload; their guards let only the first
      // call do any work.
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectFragment();
   }
}
