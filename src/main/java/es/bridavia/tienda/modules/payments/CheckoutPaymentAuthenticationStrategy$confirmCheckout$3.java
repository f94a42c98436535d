package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result step of CheckoutPaymentAuthenticationStrategy.confirmCheckout, under the name the
 * compiler gave it: the order the confirmed checkout made ends the authentication screen.
 */
public final class CheckoutPaymentAuthenticationStrategy$confirmCheckout$3 implements Function2 {
    public final CheckoutPaymentAuthenticationStrategy strategy;

    public CheckoutPaymentAuthenticationStrategy$confirmCheckout$3(CheckoutPaymentAuthenticationStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        PaymentView view = strategy.view;
        if (view != null) {
            ((PaymentAuthenticationFragment) view).finishWithResult(new PaymentAuthenticationFragmentResult.OrderUpdatedResult((Order) value));
        }
        return Unit.INSTANCE;
    }
}
