/*
 * Starts address autocomplete through the Places client. Each call returns a callbackFlow whose
 * producer, built from this datasource and the query, runs again on every collection. The place
 * type list is fixed at construction. The session token field starts null and is not set in this
 * class.
 */
package es.bridavia.tienda.repository.places;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class PlacesAutocompleteDatasource {
    public final List addressTypes;
    public AutocompleteSessionToken sessionToken;

    public PlacesAutocompleteDatasource(PlacesClient placesClient) {
        placesClient.getClass();
        this.placesClient = placesClient;
        this.addressTypes = CollectionsKt.listOf(new String[]{"establishment", "street_address", "premise", "subpremise", "route"});
    }
    public final PlacesClient placesClient;

    public final Flow getAutocompletedAddressList(String str) {
        return FlowKt.callbackFlow(new PlacesDatasourceImpl$getAutocompletedAddressListBiasIp$1(this, str, null));
    }
}
