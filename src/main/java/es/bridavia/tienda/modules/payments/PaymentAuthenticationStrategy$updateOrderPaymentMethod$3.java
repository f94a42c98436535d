package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * The result step of the strategy's order payment method update, under the name the compiler gave
 * it: the updated order goes to the caller's onUpdated.
 */
public final class PaymentAuthenticationStrategy$updateOrderPaymentMethod$3 implements Function2 {
    public final Function1 onUpdated;

    public PaymentAuthenticationStrategy$updateOrderPaymentMethod$3(Function1 onUpdated, Continuation continuation) {
        this.onUpdated = onUpdated;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        onUpdated.invoke(value);
        return Unit.INSTANCE;
    }
}
