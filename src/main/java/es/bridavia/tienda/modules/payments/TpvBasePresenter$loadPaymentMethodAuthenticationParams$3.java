package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.repository.payments.PaymentAuthenticationToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result step of TpvBasePresenter.loadPaymentMethodAuthenticationParams, under the name the
 * compiler gave it: a reference to the receiver's handlePaymentMethodAuthenticationParamsResult, which
 * gets each loaded result.
 */
public final class TpvBasePresenter$loadPaymentMethodAuthenticationParams$3 implements Function2 {
    public final TpvBasePresenter receiver;

    public TpvBasePresenter$loadPaymentMethodAuthenticationParams$3(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = (TpvBasePresenter) receiver;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        receiver.handlePaymentMethodAuthenticationParamsResult((PaymentAuthenticationToken) value);
        return Unit.INSTANCE;
    }
}
