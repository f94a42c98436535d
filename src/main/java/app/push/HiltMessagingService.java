/*
 * Gives a Firebase messaging service lazy access to its Hilt component and fills the concrete
 * service's fields from the app component once, on creation. generatedComponent builds the
 * ServiceComponentManager on first use under a lock. onCreate casts that component to reach the
 * app component's providers and assigns the notification helper, push token registration, crash
 * reporter and mapper. It then calls the superclass onCreate.
 */
package app.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.device.DeviceHelper;
import app.holder.TaggedHolder;
import app.reporting.ErrorReporter2;

import app.di.DataSourceComponent;
import app.di.ViewComponent;

import es.bridavia.tienda.actions.RegisterPushToken;
import es.bridavia.tienda.modules.push.services.MercadonaFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import kotlinx.serialization.json.Json;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMessagingService extends FirebaseMessagingService implements GeneratedComponentManager {
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null test stops two threads that both saw null from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final void onCreate() {
      // The injected flag limits injection to the first onCreate; later calls go straight to the
      // superclass.
      if (!this.injected) {
         this.injected = true;
         app.push.PushCallbackC injector = (app.push.PushCallbackC) this.generatedComponent();
         // Assumes this object is the concrete messaging service subclass; any other subclass
         // fails here with ClassCastException.
         MercadonaFirebaseMessagingService service = (MercadonaFirebaseMessagingService)this;
         DataSourceComponent appComponent = ((ViewComponent)injector).appComponent;
         Context context = service.getApplicationContext();
         service.moNotificationManager = new DeviceHelper(context, 10, false);
         service.registerPushToken = new RegisterPushToken((es.bridavia.tienda.common.api.Endpoints) appComponent.endpointsProvider.get(), (session.SessionManager) appComponent.sessionManagerProvider.get(), ((es.bridavia.tienda.common.base.PresenterDependencies) appComponent.presenterDependenciesProvider.get()).scope);
         service.crashReportingTool = (ErrorReporter2)appComponent.crashReportingToolProvider.get();
         service.mapper = new TaggedHolder((Json)appComponent.jsonProvider.get(), (ErrorReporter2)appComponent.crashReportingToolProvider.get());
      }

      // Called after injection, so the fields are already assigned by the time the superclass
      // onCreate runs.
      super.onCreate();
   }
}
