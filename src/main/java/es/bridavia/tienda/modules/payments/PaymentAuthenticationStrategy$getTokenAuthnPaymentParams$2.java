package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result step of the strategy's token-authn parameters fetch, under the name the compiler gave
 * it: a reference to handleGetPaymentTokenAuthenticationParamsSuccess, which TokenAuthnProviderHandler
 * is (Ceca adds the card with authentication, Redsys opens the challenge page).
 */
public final class PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$2 implements Function2 {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationStrategy$getTokenAuthnPaymentParams$2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.strategy = (CheckoutAuthenticationStrategy) receiver;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        new TokenAuthnProviderHandler((PaymentAuthenticationStrategy) strategy).invoke((PaymentProvider) value);
        return Unit.INSTANCE;
    }
}
