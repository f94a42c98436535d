/*
 * Captures a repository, a checkout id, an address and a delivery slot. On invoke it forwards them
 * in that order, between the cast collector and continuation, to UpdateDeliveryKt.updateDelivery
 * and returns its result unchanged.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.updateDelivery's flow, under the name the compiler gave it: UpdateDelivery.kt holds it.
 */
public final class CheckoutRepositoryImpl$updateDelivery$1 implements Function2 {
    public final CheckoutRepository repository;
    public final int checkoutId;
    public final es.bridavia.tienda.model.profile.Address address;
    public final es.bridavia.tienda.model.delivery.Slot slot;

    /**
     * The constructor order matches the call order in invoke, so a new captured value must be
     * added to both in step; the continuation is not stored.
     */
    public CheckoutRepositoryImpl$updateDelivery$1(CheckoutRepository repository, int checkoutId, es.bridavia.tienda.model.profile.Address address, es.bridavia.tienda.model.delivery.Slot slot, Continuation continuation) {
        this.repository = repository;
        this.checkoutId = checkoutId;
        this.address = address;
        this.slot = slot;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return UpdateDeliveryKt.updateDelivery((FlowCollector) collector, repository, checkoutId, address, slot, (Continuation) continuation);
    }
}
