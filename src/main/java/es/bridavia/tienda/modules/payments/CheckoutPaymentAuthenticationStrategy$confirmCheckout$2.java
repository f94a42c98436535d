package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of CheckoutPaymentAuthenticationStrategy.confirmCheckout, under the name the
 * compiler gave it: the loading dialog hides when the confirmation ends.
 */
public final class CheckoutPaymentAuthenticationStrategy$confirmCheckout$2 implements Function3 {
    public final CheckoutPaymentAuthenticationStrategy strategy;

    public CheckoutPaymentAuthenticationStrategy$confirmCheckout$2(CheckoutPaymentAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        PaymentView view = strategy.view;
        if (view != null) {
            PaymentViewCallsKt.hideLoadingDialog(view);
        }
        return Unit.INSTANCE;
    }
}
