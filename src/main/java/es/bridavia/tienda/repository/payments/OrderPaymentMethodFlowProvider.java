/*
 * Returns the flow that switches an order's payment to Bizum for a phone. Orders paid by token or
 * over REST get a token-authentication flow built from the order id and success URL, wrapped in
 * error handling. Any other order goes through the order repository's change call, and its results
 * are transformed.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.order.Phone;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.order.OrderDetailRepository;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderPaymentMethodFlowProvider implements PaymentMethodFlowProvider {
    public final OrderDetailRepository orderRepository;
    public final PaymentTokenDataSource tokenRepository;
    public final PaymentMethodContext.Order paymentMethodContext;

    public OrderPaymentMethodFlowProvider(OrderDetailRepository orderRepository, PaymentTokenDataSource tokenRepository, PaymentMethodContext.Order paymentMethodContext) {
        this.orderRepository = orderRepository;
        this.tokenRepository = tokenRepository;
        this.paymentMethodContext = paymentMethodContext;
    }

    @Override
    public final Flow getPaymentFlow(Phone phone) {
        // Either flag is enough. Only when both are false does the repository path below run.
        if (this.paymentMethodContext.getOrder().isTokenPayment() || this.paymentMethodContext.getOrder().isRestPayment()) {
            // The id and success URL are read once here and captured by the flow block, which runs
            // only when collected.
            int orderId = this.paymentMethodContext.getOrder().getOrderId();
            String successUrl = this.paymentMethodContext.getSuccessUrl();
            return new ErrorHandlingFlow(FlowKt.flow(new PaymentTokenRepositoryImpl$getTokenAuthForBizumInOrder$1(phone, successUrl, this.tokenRepository, orderId, null)), this, 4);
        }
        // Only this path calls the order repository. The token path uses the token data source
        // instead.
        return FlowKt.flow(new OrderChangeToBizumRepositoryImpl$changeToBizum$$inlined$transform$1(this.orderRepository.changePaymentToBizum(this.paymentMethodContext.getOrder().getOrderId(), phone), null));
    }
}
