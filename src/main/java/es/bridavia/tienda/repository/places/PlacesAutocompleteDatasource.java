package es.bridavia.tienda.repository.places;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;

import kotlin.collections.e_2;

import kotlinx.coroutines.flow.b_2;
import kotlinx.coroutines.flow.h_2;

/**
 * Holds the Places client, a fixed list of five place types and a reassignable session token.
 */
public final class PlacesAutocompleteDatasource {
    public final List addressTypes;
    /**
     * Not final, so it can be replaced between requests, and nothing here guards concurrent
     * access.
     */
    public AutocompleteSessionToken sessionToken;

    public PlacesAutocompleteDatasource(PlacesClient placesClient) {
        placesClient.getClass();
        this.placesClient = placesClient;
        this.addressTypes = e_2.U(new String[]{"establishment", "street_address", "premise", "subpremise", "route"});
    }
    public final PlacesClient placesClient;

    public final b_2 getAutocompletedAddressList(String str) {
        // The query is passed to the block unchecked, so null or empty text reaches it as given.
        return h_2.f(new PlacesDatasourceImpl$getAutocompletedAddressListBiasIp$1(this, str, null));
    }
}
