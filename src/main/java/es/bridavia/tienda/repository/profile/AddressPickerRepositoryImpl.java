/*
 * Lists saved addresses for picking as a cold flow that runs once per collection. Both constructor
 * arguments are null-checked. getClient returns the same executor held in the field.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressPickerRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public AddressPickerRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        endpoints.getClass();
        requestExecutor.getClass();
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    /** The session the requests are made for, under the name the flow bodies use. */
    public final RequestExecutor getClient() {
        return requestExecutor;
    }

    public final Flow getAddressList() {
        AddressPickerRepositoryImpl$getAddressList$1 block = new AddressPickerRepositoryImpl$getAddressList$1(this, null);
        return FlowKt.flow(block);
    }
}
