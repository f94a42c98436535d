/*
 * Captures an address, a checkout and a repository. On invoke it passes them to
 * emitValidateAddress with the cast collector first and the continuation last, and returns
 * whatever that call returns.
 */
package es.bridavia.tienda.repository.delivery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of DeliveryRepository.validateAddress's flow, under the name the compiler gave it: DeliveryRepositoryImplValidateAddress.kt holds it.
 */
public final class DeliveryRepositoryImpl$validateAddress$1 implements Function2 {
    public final es.bridavia.tienda.model.profile.Address address;
    public final es.bridavia.tienda.model.delivery.Checkout checkout;
    public final DeliveryRepository repository;

    public DeliveryRepositoryImpl$validateAddress$1(es.bridavia.tienda.model.profile.Address address, es.bridavia.tienda.model.delivery.Checkout checkout, DeliveryRepository repository, Continuation continuation) {
        this.address = address;
        this.checkout = checkout;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The call order is repository, address, checkout, while the constructor takes address,
        // checkout, repository; add new fields to both by name, not by position.
        return DeliveryRepositoryImplValidateAddressKt.emitValidateAddress((FlowCollector) collector, repository, address, checkout, (Continuation) continuation);
    }
}
