package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The result step of CheckoutPaymentAuthenticationStrategy.onChallengeSuccess, under the name the
 * compiler gave it: the order the confirmed checkout made goes to the caller's onComplete.
 */
public final class CheckoutPaymentAuthenticationStrategy$onChallengeSuccess$1 implements Function2 {
    public final CheckoutPaymentAuthenticationStrategy strategy;
    public final Function1 onComplete;

    public CheckoutPaymentAuthenticationStrategy$onChallengeSuccess$1(CheckoutPaymentAuthenticationStrategy strategy, Function1 onComplete) {
        this.strategy = strategy;
        this.onComplete = onComplete;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        onComplete.invoke(value);
        return Unit.INSTANCE;
    }
}
