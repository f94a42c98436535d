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
public final class PaymentMethodPresenter extends BasePresenter {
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
}
