package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of AddressConfirmationRepository.getAddressList's flow (the customer's addresses), under the name the compiler gave it; AddressConfirmationRepositoryFlows.kt holds it.
 */
public final class AddressConfirmationRepositoryImpl$getAddressList$1 implements Function2 {
    public final AddressConfirmationRepository repository;

    public AddressConfirmationRepositoryImpl$getAddressList$1(AddressConfirmationRepository repository, Continuation continuation) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return AddressConfirmationRepositoryFlowsKt.emitAddressList((FlowCollector) collector, repository.endpoints, repository.client.getToken(), (Continuation) continuation);
    }
}
