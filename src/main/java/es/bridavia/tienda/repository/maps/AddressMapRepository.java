/*
 * Exposes address lookups and saves for a map screen as cold flows. Each public method only
 * packages its arguments and this repository into a flow block. That block runs when a collector
 * subscribes, and it reads the endpoints, session and codec fields held here. Nothing is sent at
 * call time, and collecting the same flow twice runs its block twice.
 */
package es.bridavia.tienda.repository.maps;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.profile.SuggestedAddress;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import kotlinx.coroutines.flow.Flow;

import app.analytics2.CustomFlowType;
import app.analytics2.LocateMeFlowType;

import app.module.DefaultCodecSupport;

import app.model.serializers.AddressMini;
import kotlinx.coroutines.flow.FlowKt;

public final class AddressMapRepository {
    public final Endpoints endpoints;
    public final SessionManager service;
    public final DefaultCodecSupport codecSupport;

    public AddressMapRepository(Endpoints endpoints, SessionManager service, DefaultCodecSupport codecSupport) {
        this.endpoints = endpoints;
        this.service = service;
        this.codecSupport = codecSupport;
    }

    public final Flow getSuggestedAddressForCoordinates(MapCoordinates coordinates, String countrySpecs) {
        // The flow type is fixed to LOCATE_ME here, unlike getAddressMiniForCoordinates, which
        // lets the caller choose it.
        return FlowKt.flow(new AddressMapRepositoryImpl$getSuggestedAddressForCoordinates$1(coordinates, LocateMeFlowType.LOCATE_ME, countrySpecs, this, null));
    }

    public final Flow saveAddress(String uid, SuggestedAddress address, AddressMini addressMini) {
        return FlowKt.flow(new AddressMapRepositoryImpl$saveAddress$1(this, uid, address, addressMini, null));
    }

    public final Flow<AddressMini> getAddressMiniForCoordinates(MapCoordinates coordinates, CustomFlowType customFlowType, String countrySpecs) {
        return FlowKt.flow(new AddressMapRepositoryImpl$getAddressMiniForCoordinates$1(coordinates, customFlowType, countrySpecs, this, null));
    }
}
