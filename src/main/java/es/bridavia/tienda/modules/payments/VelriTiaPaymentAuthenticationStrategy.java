/*
 * Authentication strategy for the VelriTia start point, which carries an order id and a cart.
 * Starting authenticates a pending payment method once against the order; when no method is
 * pending, it sends the cart to update the order through the data source. Both paths report to a
 * CheckoutResultCallback. Finishing relaunches the start point through the fragment's launcher
 * when it is required, and otherwise finishes without authentication. Close finishes the hosting
 * activity, and failure ends the fragment with a failure result.
 */
package es.bridavia.tienda.modules.payments;

import android.app.Activity;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;
import es.bridavia.tienda.repository.payments.PaymentAuthenticationDataSource;

import analytics.events.Screen;
import analytics.events.SingleValueEvent;
import app.analytics2.AppSource;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class VelriTiaPaymentAuthenticationStrategy extends PaymentAuthenticationStrategy {
   public final es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.VelriTia velriTia;

   public VelriTiaPaymentAuthenticationStrategy(es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.VelriTia velriTia, PaymentAuthenticationDataSource dataSource, PresenterDependencies dependencies) {
      super(velriTia, dataSource, dependencies);
      this.velriTia = velriTia;
   }

   @Override
   public final PaymentAuthenticationStartPoint getStartPoint() {
      return this.velriTia;
   }

   @Override
   public final void closeFlow() {
      // The close is tracked with the start point's screen name before the hosting activity is
      // finished. A detached view, or a fragment without an activity, still sends the event.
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
      // After the base handling, the fragment ends with AuthenticationChallengeFailed so the
      // caller sees the failed challenge.
      super.onAuthenticationFailed(screen);
      PaymentView view = this.view;
      if(view != null) {
         ((PaymentAuthenticationFragment)view).finishWithResult(PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed.INSTANCE);
      }

   }

   @Override
   public final void startAuthentication() {
      this.trackStarted(AppSource.APP);
      // A pending payment method is authenticated once; otherwise the order is updated
      PaymentMethod method = this.paymentMethod;
      if(method != null) {
         this.authenticate(this.velriTia.getOrderId(), method, new CheckoutResultCallback(this, 0));
         // Clearing the pending method makes the next start take the updateOrder path instead of
         // authenticating the same method again.
         this.paymentMethod = null;
      } else {
         this.updateOrder();
      }

   }

   @Override
   public final void finishAuthentication() {
      // A required start point is launched again through the fragment's startPointLauncher with no
      // launch options; an optional one finishes without authentication.
      boolean required = this.getStartPoint().isRequired();
      if(required) {
         PaymentView view = this.view;
         if(view != null) {
            ((PaymentAuthenticationFragment)view).startPointLauncher.launch(this.velriTia, null);
         }
      } else if(!required) {
         this.finishWithoutAuthentication();
      } else {
         io.sentry.util.k_2.b();
      }

   }

   public final void updateOrder() {
      es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint.VelriTia velriTia = this.velriTia;
      int orderId = velriTia.getOrderId();
      Cart cart = velriTia.getCart();
      // The update request sends both the order id and the cart from the start point; it runs once
      // launchIn collects the flow.
      Flow orderFlow = this.dataSource.updateOrder(orderId, cart);
      // Start, completion and error callbacks wrap the update before it is collected in the presenter scope
      VelriTiaPaymentAuthenticationStrategy$updateOrder$1 onStart = new VelriTiaPaymentAuthenticationStrategy$updateOrder$1(this, null);
      Flow startedFlow = FlowKt.onStart(orderFlow, onStart);
      VelriTiaPaymentAuthenticationStrategy$updateOrder$2 onCompletion = new VelriTiaPaymentAuthenticationStrategy$updateOrder$2(this, null);
      Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
      VelriTiaPaymentAuthenticationStrategy$updateOrder$3 onError = new VelriTiaPaymentAuthenticationStrategy$updateOrder$3(this, null);
      ErrorHandlingFlow errorHandlingFlow = new ErrorHandlingFlow(completedFlow, onError, 6);
      PresenterDependencies dependencies = this.dependencies;
      // Collection runs in dependencies.scope, so the update's lifetime follows that scope rather
      // than this strategy.
      FlowKt.launchIn(ViewExtensions.catchErrors(errorHandlingFlow, dependencies.errorHandler, new CheckoutResultCallback(this, 1)), dependencies.scope);
   }
}
