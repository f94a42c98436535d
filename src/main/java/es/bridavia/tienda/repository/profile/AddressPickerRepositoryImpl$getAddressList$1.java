package es.bridavia.tienda.repository.profile;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of AddressPickerRepositoryImpl.getAddressList's flow, under the name the compiler gave it: it emits what AddressPickerRepositoryImplGetAddressList.kt's flow emits.
 */
public final class AddressPickerRepositoryImpl$getAddressList$1 implements Function2 {
    public final AddressPickerRepositoryImpl repository;

    public AddressPickerRepositoryImpl$getAddressList$1(AddressPickerRepositoryImpl repository, Continuation continuation) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, AddressPickerRepositoryImplGetAddressListKt.addressListFlow(repository), (Continuation) continuation);
    }
}
