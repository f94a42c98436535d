package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of the strategy's order payment method update, under the name the compiler gave
 * it: ShowLoadingOnUpdate shows the loading dialog.
 */
public final class PaymentAuthenticationStrategy$updateOrderPaymentMethod$1 implements Function2 {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationStrategy$updateOrderPaymentMethod$1(CheckoutAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        new ShowLoadingOnUpdate((PaymentAuthenticationStrategy) strategy).run();
        return Unit.INSTANCE;
    }
}
