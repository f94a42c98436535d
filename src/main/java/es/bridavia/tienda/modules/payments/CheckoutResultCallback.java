/*
 * Adapts a VelriTiaPaymentAuthenticationStrategy to a one-argument function whose behaviour
 * depends on mode. Mode 0 ignores the argument and calls updateOrder. Any other mode casts the
 * argument to ResultException and passes it to handleError with null. Every call returns Unit.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutResultCallback implements Function1 {
    public final int mode;
    public final VelriTiaPaymentAuthenticationStrategy flow;

    public CheckoutResultCallback(VelriTiaPaymentAuthenticationStrategy flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                flow.updateOrder();
                break;
            }

            default: {
                ResultException error = (ResultException) value;
                flow.handleError(error, null);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
