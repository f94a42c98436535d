/*
 * Captures an address, a checkout id and a repository. On invoke it hands them with the cast
 * collector and continuation to ValidateAddressKt.validateAddress and returns that call's result
 * unchanged.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.validateAddress's flow, under the name the compiler gave it: ValidateAddress.kt holds it.
 */
public final class CheckoutRepositoryImpl$validateAddress$1 implements Function2 {
    public final es.bridavia.tienda.model.profile.Address address;
    public final int checkoutId;
    public final CheckoutRepository repository;

    public CheckoutRepositoryImpl$validateAddress$1(es.bridavia.tienda.model.profile.Address address, int checkoutId, CheckoutRepository repository, Continuation continuation) {
        this.address = address;
        this.checkoutId = checkoutId;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The call takes repository, address, checkout id, while the constructor takes address,
        // checkout id, repository; keep the two orders apart when adding fields.
        return ValidateAddressKt.validateAddress((FlowCollector) collector, repository, address, checkoutId, (Continuation) continuation);
    }
}
