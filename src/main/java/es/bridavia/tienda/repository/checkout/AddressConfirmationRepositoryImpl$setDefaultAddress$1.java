/*
 * Keeps the repository and an address until a collector arrives. It then reads the repository's
 * endpoints and its client's current token and calls emitDefaultAddress with them and the address,
 * which emits into the given collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of AddressConfirmationRepository.setDefaultAddress's flow (the address made the default), under the name the compiler gave it; AddressConfirmationRepositoryFlows.kt holds it.
 */
public final class AddressConfirmationRepositoryImpl$setDefaultAddress$1 implements Function2 {
    public final AddressConfirmationRepository repository;
    public final es.bridavia.tienda.model.profile.Address address;

    public AddressConfirmationRepositoryImpl$setDefaultAddress$1(AddressConfirmationRepository repository, es.bridavia.tienda.model.profile.Address address, Continuation continuation) {
        this.repository = repository;
        this.address = address;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The token is read when the flow is collected, not when this object is built, so a token
        // changed in between is the one sent.
        return AddressConfirmationRepositoryFlowsKt.emitDefaultAddress((FlowCollector) collector, repository.endpoints, repository.client.getToken(), address, (Continuation) continuation);
    }
}
