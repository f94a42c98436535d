/*
 * Captures a repository and an address. On invoke it casts the raw collector and continuation,
 * forwards everything to SetDefaultAddressKt.setDefaultAddress and returns whatever that call
 * returns.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.setDefaultAddress's flow, under the name the compiler gave it: SetDefaultAddress.kt holds it.
 */
public final class CheckoutRepositoryImpl$setDefaultAddress$1 implements Function2 {
    public final CheckoutRepository repository;
    public final es.bridavia.tienda.model.profile.Address address;

    public CheckoutRepositoryImpl$setDefaultAddress$1(CheckoutRepository repository, es.bridavia.tienda.model.profile.Address address, Continuation continuation) {
        this.repository = repository;
        // The Address reference is stored as given, not copied, so any change made to that object
        // before invoke is what the call sees.
        this.address = address;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return SetDefaultAddressKt.setDefaultAddress((FlowCollector) collector, repository, address, (Continuation) continuation);
    }
}
