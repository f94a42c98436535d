/*
 * Keeps an address, the checkout it belongs to and the repository until a collector arrives. It
 * then reads the endpoints and the client's current token and passes them, with the address and
 * checkout, to emitAddressValidation, which emits the result into the given collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of AddressConfirmationRepository.validateAddress's flow (the address validated for the checkout), under the name the compiler gave it; AddressConfirmationRepositoryFlows.kt holds it.
 */
public final class AddressConfirmationRepositoryImpl$validateAddress$1 implements Function2 {
    public final es.bridavia.tienda.model.profile.Address address;
    public final es.bridavia.tienda.model.delivery.Checkout checkout;
    public final AddressConfirmationRepository repository;

    public AddressConfirmationRepositoryImpl$validateAddress$1(es.bridavia.tienda.model.profile.Address address, es.bridavia.tienda.model.delivery.Checkout checkout, AddressConfirmationRepository repository, Continuation continuation) {
        this.address = address;
        this.checkout = checkout;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Both the endpoints and the token are fetched at collection time, so each collection uses
        // the token current at that moment rather than one captured earlier.
        return AddressConfirmationRepositoryFlowsKt.emitAddressValidation((FlowCollector) collector, repository.endpoints, repository.client.getToken(), address, checkout, (Continuation) continuation);
    }
}
