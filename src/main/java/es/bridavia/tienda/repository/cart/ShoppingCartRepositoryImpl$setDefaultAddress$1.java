/*
 * Keeps a data source and an address id until a collector arrives. It then creates the
 * setDefaultAddress flow for that id and relays all its emissions to the collector through
 * emitAll.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingCartDataSource.setDefaultAddress's flow, under the name the compiler gave it: it emits what ShoppingCartRepositoryImplSetDefaultAddress.kt's flow emits.
 */
public final class ShoppingCartRepositoryImpl$setDefaultAddress$1 implements Function2 {
    public final ShoppingCartDataSource repository;
    /**
     * Passed on unchanged; no range or existence check is made at this point.
     */
    public final int addressId;

    public ShoppingCartRepositoryImpl$setDefaultAddress$1(ShoppingCartDataSource repository, int addressId, Continuation continuation) {
        this.repository = repository;
        this.addressId = addressId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The inner flow is built only when this body runs, that is each time the outer flow is
        // collected.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, ShoppingCartRepositoryImplSetDefaultAddressKt.setDefaultAddress(repository, addressId), (Continuation) continuation);
    }
}
