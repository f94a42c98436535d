/*
 * Adapts checkout error handling to a one-argument function. invoke casts its argument to a
 * ResultException, passes it to the strategy's handleError with a null second argument and returns
 * Unit. The mode field is switched on, but every mode reaches the same call.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChallengeCallback implements Function1 {
    public final int mode;
    public final CheckoutPaymentAuthenticationStrategy strategy;

    public ChallengeCallback(CheckoutPaymentAuthenticationStrategy strategy, int mode) {
        this.mode = mode;
        this.strategy = strategy;
    }

    @Override
    public final Object invoke(Object value) {
        int whenValue = this.mode;
        // Any argument that is not a ResultException fails this cast with ClassCastException.
        ResultException error = (ResultException) value;

        switch (whenValue) {
            case 0: {
                strategy.handleError(error, null);
                break;
            }

            default: {
                strategy.handleError(error, null);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
