package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of the strategy's token-authn parameters fetch, under the name the compiler
 * gave it: HideLoadingOnTokenError hides the loading dialog.
 */
public final class PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$1 implements Function3 {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$1(CheckoutAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        new HideLoadingOnTokenError((PaymentAuthenticationStrategy) strategy).run();
        return Unit.INSTANCE;
    }
}
