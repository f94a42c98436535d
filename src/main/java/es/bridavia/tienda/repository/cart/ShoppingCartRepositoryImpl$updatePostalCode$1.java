/*
 * Keeps a data source and a postal code until a collector arrives. It then creates the
 * updatePostalCode flow for that code and relays every emission to the collector through emitAll.
 */
package es.bridavia.tienda.repository.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of ShoppingCartDataSource.updatePostalCode's flow, under the name the compiler gave it: it emits what ShoppingCartRepositoryImplUpdatePostalCode.kt's flow emits.
 */
public final class ShoppingCartRepositoryImpl$updatePostalCode$1 implements Function2 {
    public final ShoppingCartDataSource repository;
    /**
     * Forwarded as is; a null or empty code is not rejected at this point.
     */
    public final String postalCode;

    public ShoppingCartRepositoryImpl$updatePostalCode$1(ShoppingCartDataSource repository, String postalCode, Continuation continuation) {
        this.repository = repository;
        this.postalCode = postalCode;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The inner flow is built anew on each collection, so each collection sends its own
        // request.
        return kotlinx.coroutines.flow.FlowKt.emitAll((FlowCollector) collector, ShoppingCartRepositoryImplUpdatePostalCodeKt.updatePostalCode(repository, postalCode), (Continuation) continuation);
    }
}
