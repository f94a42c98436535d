package app.startup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import app.config.RemoteConfigManager;
import app.feedback.BottomBarToast;
import app.holder.TaggedHolder;
import app.reporting.ErrorReporter2;

import app.di.DataSourceComponent;
import app.di.FragmentComponent;
import di.ViewModelFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.startup.fragment.StartupFragment;

import k8.g_2;
import k8.l_2;

/**
 * Builds its component lazily, wraps the fragment context, and injects StartupFragment's fields
 * once, on the first attach.
 */
public abstract class HiltStartupFragment<P extends BasePresenter, V extends BaseView, VB extends a4.a_2>
      extends BaseMvpFragment<P, V, VB> implements m8.c_2 {
   public l_2 contextWrapper;
   public volatile g_2 componentManager;
   public boolean contextCreated = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object E() {
      // Double-checked locking on the volatile field. Only one manager is created, even with
      // concurrent callers.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new g_2(this);
            }
         }
      }

      return this.componentManager.E();
   }

   @Override
   public final Context getContext() {
      // Returns null only while there is no base context and contextCreated is false. Otherwise it
      // always returns the wrapper, never the raw context.
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return f_2.a0(this, super.getDefaultViewModelProviderFactory());
   }

   public final void initContext() {
      // The wrapper is created once and reused on later attaches.
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = new l_2(baseContext, this);
         this.contextCreated = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   public final void injectMembers() {
      // The flag means fields are set only on the first attach. Later attaches keep those
      // instances.
      if (!this.injected) {
         this.injected = true;
         StartupFragmentInjector injector = (StartupFragmentInjector)this.E();
         // Assumes the concrete subclass is StartupFragment. Any other subclass throws
         // ClassCastException.
         StartupFragment startupFragment = (StartupFragment)this;
         FragmentComponent fragmentComponent = (FragmentComponent)injector;
         DataSourceComponent appComponent = fragmentComponent.appComponent;
         startupFragment.appUpdater = (AppUpdater)appComponent.appUpdaterProvider.get();
         startupFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
         startupFragment.messageManager = (BottomBarToast)appComponent.messageManagerProvider.get();
         startupFragment.remoteConfig = (RemoteConfigManager)appComponent.remoteConfigProvider.get();
         startupFragment.tracker = new TaggedHolder((ol.b_2)appComponent.jsonProvider.get(), (ErrorReporter2)appComponent.crashReportingToolProvider.get());
         RemoteConfigManager remoteConfig = (RemoteConfigManager)appComponent.remoteConfigProvider.get();
         ErrorReporter2 crashReporter = (ErrorReporter2)appComponent.crashReportingToolProvider.get();
         startupFragment.viewModelFactory = (ViewModelFactory)fragmentComponent.viewModelFactoryProvider.get();
         startupFragment.token = "https://shop.example";
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      l_2 wrapper = this.contextWrapper;
      boolean sameContext;
      // The check passes when no wrapper exists yet, or when the wrapper's base is this same
      // activity. Reattaching to a different activity fails it.
      if (wrapper == null || g_2.c(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      android.support.v4.media.session.a_2.f(
         sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      // Runs after super.onAttach so that super.getContext() is already available to initContext.
      this.initContext();
      this.injectMembers();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // Same setup as the Activity overload, but without the same-context check.
      this.initContext();
      this.injectMembers();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new l_2 is made on every call, with nothing cached. Inflaters are therefore tied to this
      // fragment.
      return inflater.cloneInContext(new l_2(inflater, this));
   }
}
