/*
 * Adds Hilt wiring to an MVP fragment. It lazily creates a FragmentComponentManager, wraps the
 * fragment's context and layout inflater so they lead to that component, and injects the startup
 * fragment's fields once on attach. Both onAttach overloads call initContext before injectMembers.
 * getContext hands out the wrapper instead of the base context, and returns null only while there
 * is neither a base context nor a set contextCreated flag.
 */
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
import di.StartupPresenterFactory;
import di.ViewModelFactory;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.BaseView;
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.startup.fragment.StartupFragment;

import android.content.ContextWrapper;
import kotlinx.serialization.json.Json;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltStartupFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding>
      extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {
   /**
    * Created once in initContext and kept for the fragment's lifetime; getContext returns it in
    * place of the base context.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   /**
    * Set from a check on the base context in initContext; when true, getContext keeps returning
    * the wrapper even after the base context is gone.
    */
   public boolean contextCreated = false;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Same double-checked locking on the volatile field: the re-test under componentLock means
      // only one manager is built for this fragment.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, the base context is null and contextCreated is false, so null is returned;
      // after attach, the wrapper is built if needed and returned.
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
      // Only the first call builds the wrapper; contextCreated is recorded at the same moment and
      // never refreshed later.
      if (this.contextWrapper == null) {
         Context baseContext = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextCreated = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   public final void injectMembers() {
      // Injection runs once per fragment instance, even though onAttach may run again.
      if (!this.injected) {
         this.injected = true;
         StartupFragmentInjector injector = (StartupFragmentInjector)this.generatedComponent();
         // Assumes the concrete fragment is StartupFragment; other subclasses fail here with
         // ClassCastException.
         StartupFragment startupFragment = (StartupFragment)this;
         FragmentComponent fragmentComponent = (FragmentComponent)injector;
         DataSourceComponent appComponent = fragmentComponent.appComponent;
         startupFragment.appUpdater = (AppUpdater)appComponent.appUpdaterProvider.get();
         // The double-tap blocker comes from a factory call instead of a provider, unlike the
         // fields fetched from the app component.
         startupFragment.doubleTapBlocker = fragmentComponent.doubleTapBlockerFactory.create();
         startupFragment.messageManager = (BottomBarToast)appComponent.messageManagerProvider.get();
         startupFragment.remoteConfig = (RemoteConfigManager)appComponent.remoteConfigProvider.get();
         startupFragment.tracker = new TaggedHolder((Json)appComponent.jsonProvider.get(), (ErrorReporter2)appComponent.crashReportingToolProvider.get());
         RemoteConfigManager remoteConfig = (RemoteConfigManager)appComponent.remoteConfigProvider.get();
         ErrorReporter2 crashReporter = (ErrorReporter2)appComponent.crashReportingToolProvider.get();
         startupFragment.viewModelFactory = (ViewModelFactory)fragmentComponent.viewModelFactoryProvider.get();
         // The presenter factory is built with the whole fragment component.
         startupFragment.factory = new StartupPresenterFactory(fragmentComponent);
         startupFragment.token = "https://shop.example";
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and belongs to a different
      // activity, meaning the fragment is being attached again elsewhere; the flag and its message
      // go to a check before initContext runs.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      android.support.v4.media.session.a_2.f(
         sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      // Same order as the Context overload: the wrapper is created before injection reads the
      // component.
      this.initContext();
      this.injectMembers();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.injectMembers();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloned into a context wrapper for this fragment, so views inflated through it resolve the
      // fragment's Hilt component and not just the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
