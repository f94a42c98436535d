package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result step of the strategy's authentication parameters fetch, under the name the compiler
 * gave it: PaymentProviderSuccessHandler opens the provider's challenge page.
 */
public final class PaymentAuthenticationStrategy$getPaymentAuthenticationParams$2 implements Function2 {
    public final CheckoutAuthenticationStrategy strategy;

    public PaymentAuthenticationStrategy$getPaymentAuthenticationParams$2(CheckoutAuthenticationStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        new PaymentProviderSuccessHandler((PaymentAuthenticationStrategy) strategy).invoke((PaymentProvider) value);
        return Unit.INSTANCE;
    }
}
