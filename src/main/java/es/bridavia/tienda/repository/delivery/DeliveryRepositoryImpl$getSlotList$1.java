/*
 * Captures a repository, an address id and a slot size. On invoke it casts the raw collector and
 * continuation, passes all of them to DeliveryRepositoryImplGetSlotListKt.emitSlotList and returns
 * its result unchanged.
 */
package es.bridavia.tienda.repository.delivery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of DeliveryRepository.getSlotList's flow, under the name the compiler gave it: DeliveryRepositoryImplGetSlotList.kt holds it.
 */
public final class DeliveryRepositoryImpl$getSlotList$1 implements Function2 {
    public final DeliveryRepository repository;
    public final int addressId;
    public final int slotSize;

    public DeliveryRepositoryImpl$getSlotList$1(DeliveryRepository repository, int addressId, int slotSize, Continuation continuation) {
        this.repository = repository;
        this.addressId = addressId;
        this.slotSize = slotSize;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Both ints pass through unchecked, so zero or negative values reach emitSlotList as
        // given.
        return DeliveryRepositoryImplGetSlotListKt.emitSlotList((FlowCollector) collector, repository, addressId, slotSize, (Continuation) continuation);
    }
}
