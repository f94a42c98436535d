/*
 * Builds cold flows for address form work: rating a suggested address against a reference,
 * resolving a query, listing addresses and saving a labelled address with coordinates. Each block
 * captures its arguments with this repository, and no request starts until the flow is collected.
 * The endpoints, request executor and geocoder fields serve those blocks. Only the endpoints and
 * executor are null-checked at construction.
 */
package es.bridavia.tienda.repository.profile;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import geocoder.AddressGeocoder;

import kotlinx.coroutines.flow.Flow;

import network.RequestExecutor;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressFormRepositoryImpl {
    public final Endpoints endpoints;
    public final RequestExecutor requestExecutor;
    public final AddressGeocoder geocoder;

    public AddressFormRepositoryImpl(Endpoints endpoints, RequestExecutor requestExecutor, AddressGeocoder geocoder) {
        endpoints.getClass();
        requestExecutor.getClass();
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
        this.geocoder = geocoder;
    }

    public final Flow getAccuracy(SuggestedAddress address, String reference) {
        // A null reference or address fails here at call time instead of inside the flow.
        reference.getClass();
        address.getClass();
        AddressFormRepositoryImpl$getAccuracy$1 block = new AddressFormRepositoryImpl$getAccuracy$1(reference, address, this, null);
        return FlowKt.flow(block);
    }

    public final Flow getAddressFromQuery(String query) {
        // The query is not checked, so a null query reaches the block as is.
        AddressFormRepositoryImpl$getAddressFromQuery$1 block = new AddressFormRepositoryImpl$getAddressFromQuery$1(query, this,
                null);
        return FlowKt.flow(block);
    }

    public final Flow getAddressList() {
        AddressFormRepositoryImpl$getAddressList$1 block = new AddressFormRepositoryImpl$getAddressList$1(this, null);
        return FlowKt.flow(block);
    }

    public final Flow saveAddress(String label, SuggestedAddress address, MapCoordinates coordinates) {
        // Only the label and address are checked, so the coordinates may reach the block as null.
        label.getClass();
        address.getClass();
        AddressFormRepositoryImpl$saveAddress$1 block = new AddressFormRepositoryImpl$saveAddress$1(this, label, address,
                coordinates, null);
        return FlowKt.flow(block);
    }
}
