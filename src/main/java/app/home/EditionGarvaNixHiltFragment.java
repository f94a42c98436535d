/*
 * Wires EditionGarvaNixListFragment to Dagger Hilt. On attach, it builds one context wrapper
 * around the host context, then injectFragment copies seven dependencies from the fragment
 * component and its app component into the subclass, imageLoader and analytics among them. The
 * FragmentComponentManager behind generatedComponent is created lazily and shared under
 * componentLock. getContext returns the stored wrapper and onGetLayoutInflater clones the inflater
 * with a fresh one, so both context lookups and inflated views reach the same component. The
 * wrapper, hasComponentContext and injected start unset and are each set once.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;

import app.di.DataSourceComponent;
import di.EditionGarvaNixListFactory;
import app.di.FragmentComponent;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.main.fragment.EditionGarvaNixListFragment;

import app.imageview.ImageLoader;

import app.feedback.BottomBarToast;

import analytics.CompositeAnalyticsTracker;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Same setup as the category list base, but injectFragment casts this to
 * EditionGarvaNixListFragment, so only that subclass can extend it safely.
 */
public abstract class EditionGarvaNixHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   /**
    * Volatile so that a manager published by one thread is seen fully built by another thread that
    * skips the lock.
    */
   public volatile FragmentComponentManager componentManager;
   public boolean hasComponentContext = false;
   public boolean injected = false;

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
      // Null only while the base context is null and hasComponentContext is still false; in every
      // other case the wrapper is built if missing and returned.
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
      // The condition is false only when an existing wrapper resolves to a different activity than
      // the one being attached.
      android.support.v4.media.session.a_2.f(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.injectFragment();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext((Context)(FragmentComponentManager.createContextWrapper(inflater, this)));
   }

   public final void initializeComponentContext() {
      // The body runs once: onAttach and getContext may both call this, and only the first call
      // builds the wrapper.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         // Flagged first, so both onAttach overloads can call this and only one injects; a
         // provider failure below is not retried.
         this.injected = true;
         FragmentComponent component = (FragmentComponent)((EditionGarvaNixComponent)this.generatedComponent());
         EditionGarvaNixListFragment fragment = (EditionGarvaNixListFragment)this;
         DataSourceComponent appComponent = component.appComponent;
         fragment.appUpdater = (AppUpdater)appComponent.provideAppUpdaterProvider.get();
         fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
         fragment.messageManager = (BottomBarToast)appComponent.bottomBarToastProvider.get();
         fragment.remoteConfig = (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get();
         fragment.factory = (EditionGarvaNixListFactory)component.editionGarvaNixListFactoryProvider.get();
         fragment.imageLoader = (ImageLoader)appComponent.imageLoaderProvider.get();
         fragment.analytics = (CompositeAnalyticsTracker)appComponent.analyticsProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      // Both attach overloads do the same init and injection, and the guards in those methods make
      // a second pass do nothing.
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectFragment();
   }
}
