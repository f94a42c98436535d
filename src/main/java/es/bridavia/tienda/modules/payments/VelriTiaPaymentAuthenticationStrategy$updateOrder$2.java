package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of VelriTiaPaymentAuthenticationStrategy.updateOrder, under the name the
 * compiler gave it: the loading dialog hides when the update ends.
 */
public final class VelriTiaPaymentAuthenticationStrategy$updateOrder$2 implements Function3 {
    public final VelriTiaPaymentAuthenticationStrategy strategy;

    public VelriTiaPaymentAuthenticationStrategy$updateOrder$2(VelriTiaPaymentAuthenticationStrategy strategy, Continuation continuation) {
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
