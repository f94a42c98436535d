package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of the strategy's order payment method update, under the name the compiler
 * gave it: HideLoadingOnUpdateError hides the loading dialog.
 */
public final class PaymentAuthenticationStrategy$updateOrderPaymentMethod$2 implements Function3 {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationStrategy$updateOrderPaymentMethod$2(CheckoutAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        new HideLoadingOnUpdateError((PaymentAuthenticationStrategy) strategy).run();
        return Unit.INSTANCE;
    }
}
