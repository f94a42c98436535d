/*
 * Requests Places autocomplete predictions for a query, limited to Spain and the datasource's
 * address types, and sends either the prediction list or a Throwable into the producer channel. A
 * session token is created lazily, shared through the datasource across queries, and cleared only
 * after a successful response.
 */
package es.bridavia.tienda.repository.places

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun PlacesAutocompleteDatasource.getAutocompletedAddressListBiasIp(query: String, continuation: ProducerScope<Any?>) {
    if (sessionToken == null) {
        this.sessionToken = AutocompleteSessionToken.newInstance()
    }

    placesClient.findAutocompletePredictions(
        FindAutocompletePredictionsRequest
            .builder()
            .setCountries("ES")
            .setTypesFilter(addressTypes as List<String>)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
    ).addOnSuccessListener {  result ->
        continuation.trySend(result!!.autocompletePredictions)
        // Clearing the token makes the next query start a fresh autocomplete session.
        sessionToken = null
    }.addOnFailureListener {
        continuation.trySend(Throwable("get autocompleted failure"))
    }
    // Keeps the channel open until the collector cancels
    continuation.awaitClose { }
}
