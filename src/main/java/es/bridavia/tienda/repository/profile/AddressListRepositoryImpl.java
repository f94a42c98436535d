/*
 * Works on saved addresses by integer id: delete, list, and mark as default. Each call returns a
 * cold flow whose block captures this repository and, where given, the id. The block runs once per
 * collection, so collecting a delete flow twice runs its block twice.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressListRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;

    public AddressListRepositoryImpl(RequestExecutor requestExecutor, Endpoints endpoints) {
        endpoints.getClass();
        requestExecutor.getClass();
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow deleteAddress(int addressId) {
        // An int id needs no null check, and no range check is made here, so zero or negative ids
        // reach the block.
        AddressListRepositoryImpl$deleteAddress$1 block = new AddressListRepositoryImpl$deleteAddress$1(this, addressId, null);
        return FlowKt.flow(block);
    }

    public final Flow getAddressList() {
        AddressListRepositoryImpl$getAddressList$1 block = new AddressListRepositoryImpl$getAddressList$1(this, null);
        return FlowKt.flow(block);
    }

    public final Flow setDefaultAddress(int addressId) {
        AddressListRepositoryImpl$setDefaultAddress$1 block = new AddressListRepositoryImpl$setDefaultAddress$1(this, addressId,
                null);
        return FlowKt.flow(block);
    }
}
