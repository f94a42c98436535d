package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of CheckoutPaymentAuthenticationStrategy.confirmCheckout, under the name the
 * compiler gave it: the loading dialog shows while the checkout is confirmed.
 */
public final class CheckoutPaymentAuthenticationStrategy$confirmCheckout$1 implements Function2 {
    public final CheckoutPaymentAuthenticationStrategy strategy;

    public CheckoutPaymentAuthenticationStrategy$confirmCheckout$1(CheckoutPaymentAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        PaymentView view = strategy.view;
        if (view != null) {
            PaymentViewCallsKt.showLoadingDialog(view);
        }
        return Unit.INSTANCE;
    }
}
