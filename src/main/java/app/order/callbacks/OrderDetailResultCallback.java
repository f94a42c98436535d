/*
 * Handles results returned to the order detail screen, with the int kind chosen at construction
 * picking the branch in onActivityResult. Kinds 0 and 1 react only to an ActivityResult with
 * RESULT_OK, and both reload the presenter; kind 0 also tracks event 12 and opens chat. Any other
 * kind treats the result as a payment authentication outcome, either refreshing the order or
 * reporting a failed challenge to the fragment.
 */
package app.order.callbacks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import analytics.events.OrderEvent2;

import chat.ChatIntents;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.modules.order.detail.OrderDetailPresenter;
import es.bridavia.tienda.modules.order.detail.OrderDetailView;
import es.bridavia.tienda.modules.order.fragment.OrderDetailFragment;

public final class OrderDetailResultCallback implements ActivityResultCallback {
   public final int kind;
   public final OrderDetailFragment fragment;

   public OrderDetailResultCallback(OrderDetailFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      int kind = this.kind;
      OrderDetailFragment fragment = this.fragment;
      switch (kind) {
         case 0:
            // -1 is Activity.RESULT_OK
            if (((ActivityResult)result).getResultCode() == -1) {
               OrderDetailPresenter presenter = (OrderDetailPresenter)fragment.getPresenter();
               OrderDetailPresenter.reload(presenter, 3);
               presenter.dependencies.tracker.track(new OrderEvent2(presenter.params, 12));
               Context context = fragment.requireContext();
               FragmentManager childFragmentManager = fragment.getChildFragmentManager();
               ChatIntents.openChat(context, childFragmentManager);
            }
            return;
         case 1:
            // Any result code other than -1, such as a cancel, leaves the screen as it is.
            if (((ActivityResult)result).getResultCode() == -1) {
               OrderDetailPresenter.reload((OrderDetailPresenter)fragment.getPresenter(), 2);
            }
            return;
         default: {
            // Result types other than the two checked below are ignored.
            PaymentAuthenticationFragmentResult paymentResult = (PaymentAuthenticationFragmentResult)result;
            if (paymentResult instanceof PaymentAuthenticationFragmentResult.OrderUpdatedResult) {
               OrderDetailPresenter presenter = (OrderDetailPresenter)fragment.getPresenter();
               Order order = presenter.order;
               // onOrderUpdated runs only for a loaded order without a payment incidence and with
               // an attached view; a null order skips it.
               if (order != null && !order.isPaymentIncidence()) {
                  OrderDetailView view = (OrderDetailView)presenter.view;
                  if (view != null) {
                     ((OrderDetailFragment)view).onOrderUpdated();
                  }
               }

               // Reloads with 2 for every OrderUpdatedResult, even when onOrderUpdated was
               // skipped.
               OrderDetailPresenter.reload(presenter, 2);
            } else if (paymentResult instanceof PaymentAuthenticationFragmentResult.AuthenticationChallengeFailed) {
               // Called on the stored fragment directly rather than through the presenter's view,
               // so it runs even if the presenter has no view attached.
               fragment.onPaymentAuthenticationFailed();
            }
            return;
         }
      }
   }
}
