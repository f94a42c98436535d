/*
 * Resolves a place id into a suggested address. The Places autocomplete datasource, request
 * executor and endpoints are null-checked at construction. Each call passes them, with the id, to
 * a cold flow block that runs only on collection.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.repository.places.PlacesAutocompleteDatasource;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AutocompletedAddressListRepositoryImpl {
    public final PlacesAutocompleteDatasource placesDatasource;
    public final RequestExecutor requestExecutor;
    public final Endpoints endpoints;

    public AutocompletedAddressListRepositoryImpl(PlacesAutocompleteDatasource placesDatasource, RequestExecutor requestExecutor, Endpoints endpoints) {
        placesDatasource.getClass();
        requestExecutor.getClass();
        endpoints.getClass();
        this.placesDatasource = placesDatasource;
        this.requestExecutor = requestExecutor;
        this.endpoints = endpoints;
    }

    public final Flow getSuggestedAddressFromPlaceId(String placeId) {
        // Unlike the constructor arguments, placeId is not checked, so a null id reaches the
        // block.
        AutocompletedAddressListRepositoryImpl$getSuggestedAddressFromPlaceId$1 block = new AutocompletedAddressListRepositoryImpl$getSuggestedAddressFromPlaceId$1(placeId,
                this, null);
        return FlowKt.flow(block);
    }
}
