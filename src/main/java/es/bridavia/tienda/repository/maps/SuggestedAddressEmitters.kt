/*
 * Emits one SuggestedAddress into a flow by geocoding a text query or reverse geocoding
 * coordinates. Both functions check the same remote-config flag on each call and take the
 * geocoding context and platform geocoder from the given MapsDatasourceImpl.
 */
package es.bridavia.tienda.repository.maps

import D7.SuggestedAddressMapper
import com.google.maps.GeocodingApi
import com.google.maps.model.LatLng
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.repository.geocoding.MapCoordinates
import kotlinx.coroutines.flow.FlowCollector

// Uses the Geocoding API when enabled by remote config, otherwise the platform geocoder.
internal suspend fun FlowCollector<SuggestedAddress>.emitSuggestedAddressByQuery(
    mapsDatasourceImpl: MapsDatasourceImpl,
    query: String
) {
    emit(
        if (mapsDatasourceImpl.remoteConfigManager.isEnabled(BooleanRemoteConfig.GeocodingApiAddressSuggestions)) {
            // await() blocks until the Geocoding API responds; first() throws if it returns no
            // results, so the flow fails instead of emitting.
            SuggestedAddressMapper.fromGeocodingResult(
                GeocodingApi.geocode(mapsDatasourceImpl.geocodingContext.getApiContext(), query).await().first()
            )
        } else {
            // A null result from the platform geocoder becomes an empty list, so the mapper always
            // gets a list; 5 caps the matches.
            SuggestedAddressMapper.fromAddresses(
                mapsDatasourceImpl.geocoder.getFromLocationName(query, 5) ?: emptyList()
            )
        }
    )
}

// Uses the Geocoding API when enabled by remote config, otherwise the platform geocoder.
internal suspend fun FlowCollector<SuggestedAddress>.emitSuggestedAddressByCoordinates(
    mapsDatasourceImpl: MapsDatasourceImpl,
    mapCoordinates: MapCoordinates
) {
    emit(
        if (mapsDatasourceImpl.remoteConfigManager.isEnabled(BooleanRemoteConfig.GeocodingApiAddressSuggestions)) {
            val location = LatLng(mapCoordinates.latitude(), mapCoordinates.longitude())
            SuggestedAddressMapper.fromGeocodingResult(
                GeocodingApi.reverseGeocode(mapsDatasourceImpl.geocodingContext.getApiContext(), location).await().first()
            )
        } else {
            // Same null-to-empty handling and five-result cap as the query path.
            SuggestedAddressMapper.fromAddresses(
                mapsDatasourceImpl.geocoder.getFromLocation(
                    mapCoordinates.latitude(),
                    mapCoordinates.longitude(),
                    5
                ) ?: emptyList()
            )
        }
    )
}
