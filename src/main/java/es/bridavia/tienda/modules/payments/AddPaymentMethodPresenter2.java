/*
 * Runs the screen that explains payment authentication before the user goes on. On start it tracks
 * a screen view and saves, in the persisted user session, that the user has seen this information.
 * The close and continue handlers end the info fragment with a false or true result.
 */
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
      // Loads the stored session, sets the seen-payment-auth-info flag on it and persists the
      // result, so the flag outlives the screen; each start writes the session again.
      sessionStore.persistSession(sessionStore.loadSession().withUserDidSeePaymentAuthInfo(true));
   }

   /** Close leaves the payment authentication information without going on (RESULT_CANCELED). */
   public final void onCloseButtonClicked() {
      // A null view means the presenter is detached, and the click then does nothing.
      if (this.view != null) {
         ((es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationInfoFragment) this.view).finishWithResult(false);
      }
   }

   /** Continue goes on with the payment authentication (RESULT_OK). */
   public final void onContinueButtonClicked() {
      if (this.view != null) {
         ((es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationInfoFragment) this.view).finishWithResult(true);
      }
   }
}
