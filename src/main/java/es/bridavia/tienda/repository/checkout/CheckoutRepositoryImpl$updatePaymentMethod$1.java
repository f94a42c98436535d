/*
 * Captures a payment method, a repository and a checkout id. On invoke it passes them to
 * UpdatePaymentMethodKt.updatePaymentMethod with the cast collector first and the continuation
 * last, and returns that call's result.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.updatePaymentMethod's flow, under the name the compiler gave it: UpdatePaymentMethod.kt holds it.
 */
public final class CheckoutRepositoryImpl$updatePaymentMethod$1 implements Function2 {
    public final es.bridavia.tienda.model.profile.PaymentMethod paymentMethod;
    public final CheckoutRepository repository;
    public final int checkoutId;

    public CheckoutRepositoryImpl$updatePaymentMethod$1(es.bridavia.tienda.model.profile.PaymentMethod paymentMethod, CheckoutRepository repository, int checkoutId, Continuation continuation) {
        this.paymentMethod = paymentMethod;
        this.repository = repository;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The call order is repository, payment method, checkout id. The constructor order is
        // payment method, repository, checkout id, so positions cannot be copied from one to the
        // other.
        return UpdatePaymentMethodKt.updatePaymentMethod((FlowCollector) collector, repository, paymentMethod, checkoutId, (Continuation) continuation);
    }
}
