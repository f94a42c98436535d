/*
 * Serves as the Hilt base for the feedback screen. It creates one component manager per fragment
 * on first use and wraps the host context and the layout inflater around that component. On attach
 * it fills the FeedbackFragment's presenter, updater, tap blocker and message manager from the
 * component. Both onAttach overloads call initContextWrapper and then inject, and the injected
 * flag lets only the first call assign anything.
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
import es.bridavia.tienda.modules.profile.ProfileMenuPresenter;
import es.bridavia.tienda.modules.profile.fragment.FeedbackFragment;
import app.feedback.BottomBarToast;

import java.util.Objects;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFeedbackFragment<P extends BasePresenter<?>, V extends BaseView, VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<P, V, VB> implements GeneratedComponentManager {

   public ContextWrapper contextWrapper;
   /**
    * Volatile so the double-checked locking in generatedComponent hands other threads a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   /**
    * Set only by initContextWrapper, alongside contextWrapper, so when it is true the wrapper
    * already exists and getContext keeps returning it after the base context goes null.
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
      // Before attach the base context is null and the flag is false, so callers get null rather
      // than a wrapper around nothing.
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
         // Uses super.getContext() because the overridden getContext calls back into this method
         // and would recurse before the field is set.
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextFromParent = android.support.v4.media.session.a_2.w(super.getContext());
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // Read before initContextWrapper, so the check below compares with a wrapper from an earlier
      // attach; on a first attach it is null and the condition holds.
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
         // Set before any provider is read and never reset, so a later attach never injects again,
         // even if this run threw partway.
         injected = true;
         InvoiceAutomationRepositoryImpl injector = (InvoiceAutomationRepositoryImpl) generatedComponent();
         BaseFragment fragment = (FeedbackFragment) (Object) this;
         FragmentComponent fragmentComponent = (FragmentComponent) injector;
         DataSourceComponent dataSourceComponent = fragmentComponent.dataSourceComponent;
         // Each injection builds a new presenter; requireNonNull throws if the dependencies
         // provider returns null.
         fragment.presenter = new ProfileMenuPresenter(Objects.requireNonNull(
                 (PresenterDependencies) dataSourceComponent.presenterDependenciesProvider.get()));
         fragment.appUpdater = (AppUpdater) dataSourceComponent.appUpdaterProvider.get();
         fragment.doubleTapBlocker = fragmentComponent.activityComponent.activityDependency();
         RemoteConfigManager remoteConfigManager = (RemoteConfigManager) dataSourceComponent.remoteConfigManagerProvider.get();
         fragment.messageManager = (BottomBarToast) dataSourceComponent.bottomBarToastProvider.get();
      }
   }

   /**
    * The androidx Fragment's onAttach(Context) also calls onAttach(Activity) when hosted by an
    * activity, so inject is reached twice per attach and the flag turns the second call into a
    * no-op.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      inject();
   }
}
