/*
 * Authenticates a payment method being edited on an existing order. The strategy hands its edit
 * start point to the PaymentAuthenticationStrategy base and authenticates that start point's
 * payment method against its order id. It ends the flow by finishing the hosting activity on
 * close, or by finishing the fragment with a failure result when the challenge fails.
 */
package es.bridavia.tienda.modules.payments;

import android.app.Activity;

import app.dialogs.ResultConsumer;
import analytics.events.Screen;
import analytics.events.SingleValueEvent;
import app.analytics2.AppSource;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

public final class EditPaymentMethodPaymentAuthenticationStrategy extends PaymentAuthenticationStrategy {
   public final es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.EditPaymentMethod editPaymentMethod;

   public EditPaymentMethodPaymentAuthenticationStrategy(es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.EditPaymentMethod editPaymentMethod, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
      super(editPaymentMethod, dataSource, dependencies);
      this.editPaymentMethod = editPaymentMethod;
   }

   @Override
   public final PaymentAuthenticationStartPoint getStartPoint() {
      return this.editPaymentMethod;
   }

   @Override
   public final void closeFlow() {
      // The close event is tracked with the start point's screen name even when the view is
      // detached or has no activity, in which case nothing is finished.
      this.dependencies.analytics.track(new SingleValueEvent(this.getStartPoint().getScreen().getName(), 15));
      PaymentView view = this.view;
      if(view != null) {
         Activity activity = ((PaymentAuthenticationFragment)view).getActivity();
         if(activity != null) {
            activity.finish();
         }
      }

   }

   @Override
   public final void onAuthenticationFailed(Screen screen) {
      // The base class handles the failure first. Unlike closeFlow, which finishes the activity
      // without a result, this ends the fragment with AuthenticationChallengeFailed, so the caller
      // can tell a failed challenge from a plain close.
      super.onAuthenticationFailed(screen);
      PaymentView view = this.view;
      if(view != null) {
         ((PaymentAuthenticationFragment)view).finishWithResult(PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed.INSTANCE);
      }

   }

   @Override
   public final void startAuthentication() {
      // The start is tracked with the app source before the request, and the ResultConsumer
      // receives the authentication outcome.
      this.trackStarted(AppSource.APP);
      PaymentMethod method = this.editPaymentMethod.getPaymentMethod();
      this.authenticate(this.editPaymentMethod.getOrderId(), method, new ResultConsumer(this, 25));
   }
}
