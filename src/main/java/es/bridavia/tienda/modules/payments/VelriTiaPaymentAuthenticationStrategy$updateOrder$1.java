package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of VelriTiaPaymentAuthenticationStrategy.updateOrder, under the name the compiler
 * gave it: the loading dialog shows while the order is updated.
 */
public final class VelriTiaPaymentAuthenticationStrategy$updateOrder$1 implements Function2 {
    public final VelriTiaPaymentAuthenticationStrategy strategy;

    public VelriTiaPaymentAuthenticationStrategy$updateOrder$1(VelriTiaPaymentAuthenticationStrategy strategy, Continuation continuation) {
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
