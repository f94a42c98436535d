/*
 * Provides the attach-time setup for CategoryListFragment. Dagger Hilt's FragmentComponentManager
 * supplies the fragment component, initializeComponentContext wraps the host context once, and
 * injectFragment copies five dependencies from that component and its app component into the
 * subclass. getContext and onGetLayoutInflater hand out wrappers tied to this fragment, so context
 * lookups and inflated views reach the same component. The manager is built lazily under
 * componentLock, and the other state fields are set once and never cleared here.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.RemoteConfigManager;

import app.di.CategoryListFactory;
import app.di.DataSourceComponent;
import app.di.FragmentComponent;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.main.fragment.CategoryListFragment;

import app.feedback.BottomBarToast;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class CategoryListHiltFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   public final Object componentLock = new Object();
   public volatile FragmentComponentManager componentManager;
   public boolean hasComponentContext = false;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field: the outer read skips the lock once the
      // manager exists, and the inner one stops two threads from each creating one.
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
      // Returns null only while no base context exists and hasComponentContext is still false;
      // otherwise the wrapper is built if needed and returned.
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
      // The condition is false only when a wrapper already exists and leads to a different
      // activity than the one attaching now.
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
      // The null check makes the body run once, whichever of onAttach or getContext gets here
      // first.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.hasComponentContext = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   public final void injectFragment() {
      if (!this.injected) {
         // Set before resolving anything, so later or re-entrant calls skip injection even if a
         // provider below throws.
         this.injected = true;
         FragmentComponent component = (FragmentComponent)((CategoryListComponent)this.generatedComponent());
         // Casting through Object means any subclass other than CategoryListFragment fails here
         // with ClassCastException.
         CategoryListFragment fragment = (CategoryListFragment) (Object) this;
         DataSourceComponent appComponent = component.appComponent;
         fragment.appUpdater = (AppUpdater)appComponent.provideAppUpdaterProvider.get();
         fragment.doubleTapBlocker = component.clickGuardModule.provideClickGuard();
         fragment.messageManager = (BottomBarToast)appComponent.bottomBarToastProvider.get();
         fragment.remoteConfig = (RemoteConfigManager)appComponent.remoteConfigManagerProvider.get();
         fragment.factory = (CategoryListFactory)component.categoryListFactoryProvider.get();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.injectFragment();
   }
}
