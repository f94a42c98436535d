package es.bridavia.tienda.modules.payments;

import analytics.events2.ScreenViewEvent;
import session.SessionManager;
import app.session.UserSessionStore;
import app.session.model.UserSession;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

public final class AddPaymentMethodPresenter2 extends BasePresenter {
   public final SessionManager coordinator;

   public AddPaymentMethodPresenter2(SessionManager coordinator, PresenterDependencies dependencies) {
      super(dependencies);
      this.coordinator = coordinator;
   }

   @Override
   public final void onStart() {
      this.dependencies.analytics.track(new ScreenViewEvent(8));
      UserSessionStore sessionStore = this.coordinator.store;
      // On every start, the stored session is rewritten from the loaded one, with one boolean
      // argument passed as true.
      sessionStore.persistSession(sessionStore.loadSession().withUserDidSeePaymentAuthInfo(true));
   }
}
