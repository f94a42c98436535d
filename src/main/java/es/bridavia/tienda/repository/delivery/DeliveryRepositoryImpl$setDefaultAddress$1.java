/*
 * Captures a repository and an address. On invoke it casts the raw collector and continuation,
 * forwards them to emitDefaultAddress and returns that call's result unchanged.
 */
package es.bridavia.tienda.repository.delivery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of DeliveryRepository.setDefaultAddress's flow, under the name the compiler gave it: DeliveryRepositoryImplSetDefaultAddress.kt holds it.
 */
public final class DeliveryRepositoryImpl$setDefaultAddress$1 implements Function2 {
    public final DeliveryRepository repository;
    public final es.bridavia.tienda.model.profile.Address address;

    public DeliveryRepositoryImpl$setDefaultAddress$1(DeliveryRepository repository, es.bridavia.tienda.model.profile.Address address, Continuation continuation) {
        this.repository = repository;
        this.address = address;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A cast does not reject null, so a null collector or continuation reaches
        // emitDefaultAddress as is.
        return DeliveryRepositoryImplSetDefaultAddressKt.emitDefaultAddress((FlowCollector) collector, repository, address, (Continuation) continuation);
    }
}
