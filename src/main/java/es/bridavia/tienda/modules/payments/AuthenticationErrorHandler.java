/*
 * Adapts a Kotlin one-argument function to the strategy's error path: invoke casts its argument to
 * ResultException, hands it to handleResultError with a null payment method and returns Unit.
 * Because the method is null, an authentication-required error sets the strategy's paymentMethod
 * to null.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.common.result.ResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthenticationErrorHandler implements Function1 {
    // Selects the call site; every case passes the error on to the strategy
    public final int id;
    public final CheckoutAuthenticationStrategy strategy;

    public AuthenticationErrorHandler(CheckoutAuthenticationStrategy strategy, int id) {
        this.id = id;
        this.strategy = strategy;
    }

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        // Any argument that is not a ResultException throws ClassCastException here, before the
        // switch.
        ResultException resultException = (ResultException) o;
        switch (id) {
            case 0:
                {
                    strategy.handleResultError(resultException, null);
                    break;
                }
            default:
                {
                    strategy.handleResultError(resultException, null);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
