/*
 * Keeps a checkout id, a phone and the repository until a collector arrives. It then passes them
 * to changePaymentMethodToBizum, which emits its result into that collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.changePaymentMethodToBizum's flow, under the name the compiler gave it: ChangePaymentMethodToBizum.kt holds it.
 */
public final class CheckoutRepositoryImpl$changePaymentMethodToBizum$1 implements Function2 {
    public final int checkoutId;
    public final es.bridavia.tienda.model.order.Phone phone;
    public final CheckoutRepository repository;

    public CheckoutRepositoryImpl$changePaymentMethodToBizum$1(int checkoutId, es.bridavia.tienda.model.order.Phone phone, CheckoutRepository repository, Continuation continuation) {
        this.checkoutId = checkoutId;
        this.phone = phone;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The repository is passed before the checkout id and phone, unlike the constructor's
        // order; the phone is forwarded without checks.
        return ChangePaymentMethodToBizumKt.changePaymentMethodToBizum((FlowCollector) collector, repository, checkoutId, phone, (Continuation) continuation);
    }
}
