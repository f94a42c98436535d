/*
 * Ends the authentication screen with each Order the update flow emits, wrapped in
 * PaymentAuthenticationFragmentResult.OrderUpdatedResult.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import es.bridavia.tienda.model.order.Order;
import es.bridavia.tienda.model.payment.PaymentAuthenticationFragmentResult;
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment;

/**
 * The result step of VelriTiaPaymentAuthenticationStrategy.updateOrder, under the name the compiler
 * gave it: the updated order ends the authentication screen (OrderUpdatedResult).
 */
public final class VelriTiaPaymentAuthenticationStrategy$updateOrder$3 implements Function2 {
    /**
     * The strategy whose current view is read at the time each order arrives, not when this step
     * is built.
     */
    public final VelriTiaPaymentAuthenticationStrategy strategy;

    public VelriTiaPaymentAuthenticationStrategy$updateOrder$3(VelriTiaPaymentAuthenticationStrategy strategy, Continuation continuation) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // With no view attached the order is dropped; otherwise the view must be a
        // PaymentAuthenticationFragment, or the cast throws.
        PaymentView view = strategy.view;
        if (view != null) {
            ((PaymentAuthenticationFragment) view).finishWithResult(new PaymentAuthenticationFragmentResult.OrderUpdatedResult((Order) value));
        }
        return Unit.INSTANCE;
    }
}
