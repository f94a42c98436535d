/*
 * Serves as the Hilt base for the invoice automation screen, built on BaseMvpFragment. It creates
 * a per-fragment component manager on demand and wraps the host context and layout inflater around
 * it. On attach it sets the InvoiceAutomationFragment's updater, tap blocker, remote config,
 * message manager, component factory, analytics tracker and locale provider, but builds no
 * presenter. Attach runs initContextWrapper before inject, and the injected flag keeps the
 * assignments to one run.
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
import es.bridavia.tienda.common.updates.AppUpdater;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.profile.fragment.InvoiceAutomationFragment;
import app.feedback.BottomBarToast;
import app.ui.misc.LocaleProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInvoiceAutomationFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseMvpFragment<P, V, VB> implements GeneratedComponentManager {

   /**
    * Created once, then handed out by getContext whenever that method does not return null.
    */
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public boolean contextFromParent = false;
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // The unlocked check keeps later calls cheap; the recheck under the lock stops two threads
      // that both saw null from each creating a manager.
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
      // If contextFromParent is true the wrapper was already built, so this path still returns it
      // after the base context has gone.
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
         // super.getContext() is required here, since the overridden getContext calls this method
         // and would loop.
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFromParent = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper hiltContextWrapper = contextWrapper;
      // The condition holds on a first attach, when no wrapper exists yet, or when the earlier
      // wrapper resolves to this same activity.
      android.support.v4.media.session.a_2.f(
              hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through the clone get a Hilt wrapper tied to this fragment as their
      // context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   public final void inject() {
      if (!injected) {
         // Flipped before the field writes and never cleared, so injection happens at most once
         // per instance.
         injected = true;
         FragmentMarker injector = (FragmentMarker) generatedComponent();
         InvoiceAutomationFragment fragment = (InvoiceAutomationFragment) this;
         FragmentComponent fragmentComponent = (FragmentComponent) injector;
         DataSourceComponent dataSourceComponent = fragmentComponent.dataSourceComponent;
         fragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
         fragment.doubleTapBlocker = fragmentComponent.activityComponent.activityDependency();
         fragment.remoteConfig = (RemoteConfigManager) dataSourceComponent.remoteConfigManagerProvider.get();
         fragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
         // The factory is constructed fresh from the app-level component on each injection, not
         // taken from a provider.
         fragment.factory = new di.InvoiceAutomationComponentFactory(fragmentComponent.appComponent);
         fragment.analytics = (analytics.CompositeAnalyticsTracker) dataSourceComponent.analyticsProvider.get();
         fragment.localeProvider = (LocaleProvider) dataSourceComponent.localeProviderProvider.get();
      }
   }

   /**
    * Because the androidx onAttach(Context) also invokes onAttach(Activity) for activity hosts,
    * inject is reached twice and the second call does nothing.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
   }
}
