package es.bridavia.tienda.modules.payments;

import app.callbacks.TaskDispatcher;
import app.dialogs.ResultConsumer;
import app.reporting.ErrorReporter2;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.order.OrderDetailRepository;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Loads the order incidence detail each time it starts.
 */
public final class PaymentMethodPresenter extends BasePresenter<es.bridavia.tienda.common.base.BaseView> {
   public PaymentMethod paymentMethod;
   public final PaymentMethodContext context;
   public final OrderDetailRepository orderRepository;
   public final ErrorReporter2 errorReporter;

   public PaymentMethodPresenter(PaymentMethodContext context, OrderDetailRepository orderRepository, ErrorReporter2 errorReporter, PresenterDependencies dependencies) {
      super(dependencies);
      this.context = context;
      this.orderRepository = orderRepository;
      this.errorReporter = errorReporter;
   }

   @Override
   public final Function0 createOnRetry() {
      return new TaskDispatcher(this, 17);
   }

   @Override
   public final void onStart() {
      this.loadOrder();
   }

   /** The retry of the error view (TaskDispatcher 17): loads the order again. */
   public final void reload() {
      this.loadOrder();
   }

   public final void loadOrder() {
      PaymentMethodContext context = this.context;
      // The context must be an Order context; any other PaymentMethodContext makes this cast throw
      // ClassCastException.
      int orderId = ((PaymentMethodContext.Order)context).getId();
      Flow orderFlow = this.orderRepository.getOrderIncidenceDetail(orderId);
      // Start, completion and error callbacks wrap the request before it is collected in the presenter scope
      IncidenceDetailPresenter$getIncidenceDetail$1 onStart = new IncidenceDetailPresenter$getIncidenceDetail$1(this, null);
      Flow startedFlow = FlowKt.onStart(orderFlow, onStart);
      IncidenceDetailPresenter$getIncidenceDetail$2 onCompletion = new IncidenceDetailPresenter$getIncidenceDetail$2(this, null);
      Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
      IncidenceDetailPresenter$getIncidenceDetail$3 onError = new IncidenceDetailPresenter$getIncidenceDetail$3(this, null);
      // Collected in this.scope. Failures reach both the flow's error callback and
      // dependencies.errorHandler.
      FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, onError, 6), this.dependencies.errorHandler, new ResultConsumer(this, 26)), this.scope);
   }

   /** The payment method row: the picker opens to change the method of the incidence. */
   public final void onPaymentMethodClicked(PaymentMethod method) {
      PaymentAuthenticationEvent view = (PaymentAuthenticationEvent) this.view;
      if (view != null) {
         view.navigateToPaymentMethodPicker(this.context);
      }
   }

   /**
    * Retry pays again with the order's payment method: the screen ends with it as the changed
    * method. Nothing happens before the incidence is loaded.
    */
   public final void onRetryPaymentClicked(androidx.fragment.app.Fragment fragment, androidx.activity.result.ActivityResultLauncher launcher) {
      PaymentMethod method = this.paymentMethod;
      if (method != null && this.view != null) {
         finishWith(fragment, new es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult.Changed(method));
      }
   }

   /** The picker's result (a ChangePaymentMethodResult) ends the screen with it; no result keeps it open. */
   public final void onPaymentMethodResult(Object result) {
      if (result instanceof es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult && this.view != null) {
         finishWith((androidx.fragment.app.Fragment) this.view, (java.io.Serializable) result);
      }
   }

   private static void finishWith(androidx.fragment.app.Fragment fragment, java.io.Serializable result) {
      android.content.Intent intent = new android.content.Intent();
      intent.putExtra("extra.RESULT", result);
      fragment.requireActivity().setResult(android.app.Activity.RESULT_OK, intent);
      fragment.requireActivity().finish();
   }
}
